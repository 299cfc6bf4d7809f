/*
 * Reads a channel membership list from a socket response, runs the membership list mapper over it,
 * and returns the same DTO object; the mapper's return value is not kept.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.dto.EkoChannelMembershipListDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoChannelMembershipListMapper;
import com.syvavia.sdk.socket.model.SocketResponse;

public class ChannelMembershipQueryConverter implements ResponseConverter<EkoChannelMembershipListDto> {

    @Override
    public EkoChannelMembershipListDto convert(SocketResponse response) {
        EkoChannelMembershipListDto dto = response.getData(EkoChannelMembershipListDto.class);
        EkoChannelMembershipListMapper.MAPPER.map(dto);
        return dto;
    }
}
