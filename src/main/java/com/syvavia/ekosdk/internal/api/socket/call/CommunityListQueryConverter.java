/*
 * Reads a community list from a socket response, runs the community list mapper over it, and
 * returns the same DTO object, discarding the mapper's result.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.dto.CommunityListQueryDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoCommunityListMapper;
import com.syvavia.sdk.socket.model.SocketResponse;

public class CommunityListQueryConverter implements ResponseConverter<CommunityListQueryDto> {

    @Override
    public CommunityListQueryDto convert(SocketResponse response) {
        CommunityListQueryDto dto = response.getData(CommunityListQueryDto.class);
        EkoCommunityListMapper.MAPPER.map(dto);
        return dto;
    }
}
