/*
 * Reads one user from the socket response and returns it after passing it to the single-user
 * mapper.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.dto.EkoUserDto;
import com.syvavia.ekosdk.internal.api.dto.EkoUserQueryDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoUserSingleMapper;
import com.syvavia.sdk.socket.model.SocketResponse;
import com.google.common.collect.Lists;

public class UserSingleConverter implements ResponseConverter<EkoUserDto> {

    public EkoUserDto convert(SocketResponse response) {
        EkoUserDto user = response.getData(EkoUserDto.class);
        // That mapper takes a query DTO, so the user is wrapped in a one-element list; the wrapper
        // is not returned.
        EkoUserQueryDto userQueryDto = new EkoUserQueryDto();
        userQueryDto.setUsers(Lists.newArrayList(user));
        EkoUserSingleMapper.MAPPER.map(userQueryDto);
        return user;
    }

}
