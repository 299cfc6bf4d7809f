/*
 * Reads a community list for a membership query, runs the same community list mapper used for list
 * queries, and returns the same DTO object.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.dto.CommunityListQueryDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoCommunityListMapper;
import com.syvavia.sdk.socket.model.SocketResponse;

public class CommunityMembershipQueryConverter implements ResponseConverter<CommunityListQueryDto> {

    @Override
    public CommunityListQueryDto convert(SocketResponse response) {
        CommunityListQueryDto dto = response.getData(CommunityListQueryDto.class);
        EkoCommunityListMapper.MAPPER.map(dto);
        return dto;
    }
}
