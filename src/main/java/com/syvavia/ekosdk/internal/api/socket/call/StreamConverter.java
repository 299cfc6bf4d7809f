/*
 * Reads a stream DTO from the socket response, runs the stream entity mapper on it and returns the
 * same DTO; the mapper's return value is discarded.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.dto.EkoStreamDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoStreamEntityMapper;
import com.syvavia.sdk.socket.model.SocketResponse;

public class StreamConverter implements ResponseConverter<EkoStreamDto> {

    public EkoStreamDto convert(SocketResponse response) {
        EkoStreamDto streamDto = response.getData(EkoStreamDto.class);

        EkoStreamEntityMapper.MAPPER.map(streamDto);
        return streamDto;
    }

}
