/*
 * Reads a stream query page and, when it has no previous token, soft-deletes all locally stored
 * streams. It then runs the query mapper and returns the DTO.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.dto.EkoStreamQueryDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoStreamQueryMapper;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.sdk.socket.model.SocketResponse;

public class StreamQueryConverter implements ResponseConverter<EkoStreamQueryDto> {

    public EkoStreamQueryDto convert(SocketResponse response) {
        EkoStreamQueryDto streamQueryDto = response.getData(EkoStreamQueryDto.class);

        // The soft delete happens before the mapper is called for this page.
        softDeleteIfNeeded(streamQueryDto);
        EkoStreamQueryMapper.MAPPER.map(streamQueryDto);
        return streamQueryDto;
    }


    /**
     * Soft-delete the locally stored streams when the response has no previous token
     *
     * @param streamQueryDto the stream query response
     */
    private void softDeleteIfNeeded(EkoStreamQueryDto streamQueryDto) {
        // Only null counts as missing here. An empty-string previous token does not trigger the
        // soft delete, unlike the reaction converter's isEmpty check.
        boolean noPrevToken = streamQueryDto.getToken().getPrevious() == null;

        if (noPrevToken) {
            UserDatabase.get().streamDao().softDelete();
        }
    }
}
