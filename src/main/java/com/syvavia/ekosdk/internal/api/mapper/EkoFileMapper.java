/*
 * Copies a file DTO received from the API into a new file entity, field by field, through the
 * shared MAPPER instance so that persisters can store it.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.EkoFileEntity;
import com.syvavia.ekosdk.internal.api.dto.EkoFileDto;

public interface EkoFileMapper extends EkoObjectMapper<EkoFileDto, EkoFileEntity> {

    /**
     * The lambda is the interface's single abstract method, so each call returns a fresh entity
     * holding exactly the eleven DTO values copied below.
     */
    EkoFileMapper MAPPER = dto -> {
        EkoFileEntity entity = new EkoFileEntity();
        entity.setFileId(dto.getFileId());
        entity.setUserId(dto.getUserId());
        entity.setName(dto.getName());
        entity.setFormat(dto.getFormat());
        entity.setFileUrl(dto.getFileUrl());
        entity.setFileName(dto.getFileName());
        entity.setSize(dto.getSize());
        entity.setHash(dto.getHash());
        entity.setStorage(dto.getStorage());
        entity.setStatus(dto.getStatus());
        entity.setCreatedAt(dto.getCreatedAt());
        return entity;
    };

    /**
     * Delegates to the inherited default, so updating an existing file entity behaves the same as
     * for any other mapped object.
     */
    @Override
    default EkoFileEntity update(EkoFileEntity object, EkoFileEntity changedObject) {
        return EkoObjectMapper.super.update(object, changedObject);
    }
}
