/*
 * Reads messages with their users from a socket response, runs the message-and-user mapper over
 * them, and returns the same DTO object to the caller.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.dto.EkoMessageAndUserListDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoMessageAndUserMapper;
import com.syvavia.sdk.socket.model.SocketResponse;

public class MessageQueryConverter implements ResponseConverter<EkoMessageAndUserListDto> {
    @Override
    public EkoMessageAndUserListDto convert(SocketResponse response) {
        EkoMessageAndUserListDto results = response.getData(EkoMessageAndUserListDto.class);
        EkoMessageAndUserMapper.MAPPER.map(results);
        return results;
    }
}
