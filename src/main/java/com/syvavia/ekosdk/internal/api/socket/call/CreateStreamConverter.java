/*
 * Reads a stream list from the socket response, passes it through the stream list mapper, and
 * returns the same DTO; the mapper's result is not kept.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.dto.EkoStreamListDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoStreamListMapper;
import com.syvavia.sdk.socket.model.SocketResponse;

public class CreateStreamConverter implements ResponseConverter<EkoStreamListDto> {
    @Override
    public EkoStreamListDto convert(SocketResponse response) {
        EkoStreamListDto streamListDto = response.getData(EkoStreamListDto.class);
        EkoStreamListMapper.MAPPER.map(streamListDto);
        return streamListDto;
    }
}
