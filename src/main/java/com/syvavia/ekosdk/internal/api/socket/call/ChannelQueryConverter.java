/*
 * Reads channels together with their memberships from a socket response, runs the channel list
 * mapper over them, and hands back the same DTO object, ignoring the mapper's result.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.dto.EkoChannelAndChannelMembershipListDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoChannelListMapper;
import com.syvavia.sdk.socket.model.SocketResponse;

public class ChannelQueryConverter implements ResponseConverter<EkoChannelAndChannelMembershipListDto> {

    @Override
    public EkoChannelAndChannelMembershipListDto convert(SocketResponse response) {
        EkoChannelAndChannelMembershipListDto dto = response.getData(EkoChannelAndChannelMembershipListDto.class);
        EkoChannelListMapper.MAPPER.map(dto);
        return dto;
    }
}
