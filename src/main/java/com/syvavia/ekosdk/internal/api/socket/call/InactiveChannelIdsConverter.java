/*
 * Deserializes the response data into the inactive channel ids DTO and returns it directly, with
 * no mapping or database write.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.dto.EkoInactiveChannelIdsDto;
import com.syvavia.sdk.socket.model.SocketResponse;

public class InactiveChannelIdsConverter implements ResponseConverter<EkoInactiveChannelIdsDto> {
    @Override
    public EkoInactiveChannelIdsDto convert(SocketResponse response) {
        return response.getData(EkoInactiveChannelIdsDto.class);
    }
}
