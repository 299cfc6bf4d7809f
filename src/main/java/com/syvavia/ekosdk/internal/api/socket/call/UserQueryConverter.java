/*
 * Reads a user list DTO from the socket response, runs the user list mapper on it and returns that
 * same DTO.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoUserListMapper;
import com.syvavia.sdk.socket.model.SocketResponse;

public class UserQueryConverter implements ResponseConverter<EkoUserListDto> {

    public EkoUserListDto convert(SocketResponse response) {
        EkoUserListDto ekoUserListDto = response.getData(EkoUserListDto.class);
        EkoUserListMapper.MAPPER.map(ekoUserListDto);
        return ekoUserListDto;
    }

}
