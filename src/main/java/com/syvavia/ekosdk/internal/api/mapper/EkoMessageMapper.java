/*
 * Copies a message DTO into a message entity field by field, without touching the database. The
 * list form comes from the default map in EkoObjectMapper.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.EkoMessageEntity;
import com.syvavia.ekosdk.internal.api.dto.EkoMessageDto;

public interface EkoMessageMapper extends EkoObjectMapper<EkoMessageDto, EkoMessageEntity> {

    /**
     * Nine fields are copied unchanged; any other entity field keeps whatever value the
     * no-argument constructor gives it.
     */
    EkoMessageMapper MAPPER = dto -> {
        EkoMessageEntity entity = new EkoMessageEntity();
        entity.messageId = dto.getMessageId();
        entity.channelId = dto.getChannelId();
        entity.userId = dto.getUserId();
        entity.channelSegment = dto.getChannelSegment();
        entity.type = dto.getType();
        entity.data = dto.getData();
        entity.isDeleted = dto.isDeleted();
        entity.createdAt = dto.getCreatedAt();
        entity.updatedAt = dto.getUpdatedAt();
        return entity;
    };
}
