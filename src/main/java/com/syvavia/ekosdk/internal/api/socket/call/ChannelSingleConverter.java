/*
 * Reads one channel from a socket response, maps it to its stored form and inserts that through
 * the channel DAO, then returns the DTO as received rather than the stored entity.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.dto.EkoChannelDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoChannelMapper;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.sdk.socket.model.SocketResponse;

public class ChannelSingleConverter implements ResponseConverter<EkoChannelDto> {
    @Override
    public EkoChannelDto convert(SocketResponse response) {
        EkoChannelDto channelDto = response.getData(EkoChannelDto.class);
        UserDatabase.get().channelDao().insert(EkoChannelMapper.MAPPER.map(channelDto));
        return channelDto;
    }
}
