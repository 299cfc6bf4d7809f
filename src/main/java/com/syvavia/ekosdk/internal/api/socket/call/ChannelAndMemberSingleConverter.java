/*
 * Reads a channel-with-memberships payload from a socket response and stores its channels and
 * memberships through the channel DAO. It then reads the first channel back from the local
 * database and returns that stored entity.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.EkoChannelEntity;
import com.syvavia.ekosdk.internal.api.dto.EkoChannelAndChannelMembershipDto;
import com.syvavia.ekosdk.internal.api.dto.EkoChannelDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelDao;
import com.syvavia.sdk.socket.model.SocketResponse;

public class ChannelAndMemberSingleConverter implements ResponseConverter<EkoChannelEntity> {
    @Override
    public EkoChannelEntity convert(SocketResponse response) {
        EkoChannelAndChannelMembershipDto dto = response.getData(EkoChannelAndChannelMembershipDto.class);

        EkoChannelDao channelDao = UserDatabase.get().channelDao();
        channelDao.insertDto(dto.getChannelDtoList(), dto.getChannelMembershipDtoList());
        // Only the first channel is returned, and an empty channel list throws at get(0);
        // blockingFirst blocks the calling thread until the DAO stream emits.
        return channelDao.getChannel(dto.getChannelDtoList().get(0).getChannelId()).blockingFirst();
    }
}
