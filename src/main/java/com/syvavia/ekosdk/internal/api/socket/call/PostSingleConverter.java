/*
 * Reads a post query DTO from the socket response, runs the post-and-user mapper over it, and
 * returns the same DTO rather than a stored entity.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoPostAndUserMapper;
import com.syvavia.sdk.socket.model.SocketResponse;

public class PostSingleConverter implements ResponseConverter<EkoPostQueryDto> {
    @Override
    public EkoPostQueryDto convert(SocketResponse response) {
        EkoPostQueryDto results = response.getData(EkoPostQueryDto.class);
        EkoPostAndUserMapper.MAPPER.map(results);
        return results;
    }
}
