/*
 * Copies a stream DTO into a new stream entity field by field through the shared MAPPER lambda. No
 * defaults are applied, so any null in the DTO stays null in the entity.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoStreamDto;
import com.syvavia.ekosdk.internal.entity.EkoStreamEntity;

public interface EkoStreamEntityMapper extends EkoObjectMapper<EkoStreamDto, EkoStreamEntity> {

    EkoStreamEntityMapper MAPPER = dto -> {
        EkoStreamEntity entity = new EkoStreamEntity();
        entity.setStreamId(dto.getStreamId());
        entity.setTitle(dto.getTitle());
        entity.setDescription(dto.getDescription());
        entity.setMetadata(dto.getMetadata());
        entity.setStatus(dto.getStatus());
        // The reconnecting value is read through the DTO's isReconnecting accessor and stored as
        // is.
        entity.setReconnecting(dto.isReconnecting());
        entity.setUserId(dto.getUserId());
        entity.setThumbnailFileId(dto.getThumbnailFileId());
        entity.setCreatedAt(dto.getCreatedAt());
        entity.setUpdatedAt(dto.getUpdatedAt());
        entity.setWatcherData(dto.getWatcherData());
        entity.setBroadcasterData(dto.getBroadcasterData());
        entity.setRecordings(dto.getRecordings());
        return entity;
    };
}
