/*
 * Converts channel and membership DTOs into Room entities by copying fields one to one, without
 * defaults or checks.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.EkoChannelEntity;
import com.syvavia.ekosdk.internal.api.dto.EkoChannelDto;
import com.syvavia.ekosdk.internal.api.dto.EkoChannelMembershipDto;
import com.syvavia.ekosdk.internal.data.model.EkoChannelMembershipEntity;

public interface EkoChannelMapper extends EkoObjectMapper<EkoChannelDto, EkoChannelEntity> {

    /**
     * A lambda implements the interface's single map method and builds a fresh entity on each
     * call. Fields the DTO leaves null stay null on the entity, and the DTO's getDeleted feeds
     * isDeleted.
     */
    EkoChannelMapper MAPPER = dto -> {
        EkoChannelEntity entity = new EkoChannelEntity();
        entity.channelId = dto.getChannelId();
        entity.type = dto.getType();
        entity.displayName = dto.getDisplayName();
        entity.metadata = dto.getMetadata();
        entity.messageCount = dto.getMessageCount();
        entity.memberCount = dto.getMemberCount();
        entity.isDeleted = dto.getDeleted();
        entity.isMuted = dto.isMuted();
        entity.isRateLimited = dto.isRateLimited();
        entity.lastActivity = dto.getLastActivity();
        entity.avatarFileId = dto.getAvatarFileId();
        return entity;
    };

    /**
     * A static helper, because the interface's map method only takes an EkoChannelDto. It copies
     * the channel id, user id, read segment, membership, mute flag and ban flag into a new entity.
     */
    static EkoChannelMembershipEntity membership(EkoChannelMembershipDto dto) {
        EkoChannelMembershipEntity entity = new EkoChannelMembershipEntity();
        entity.channelId = dto.getChannelId();
        entity.userId = dto.getUserId();
        entity.readToSegment = dto.getReadToSegment();
        entity.membership = dto.getMembership();
        entity.isMuted = dto.isMuted();
        entity.isBanned = dto.isBanned();
        return entity;
    }
}
