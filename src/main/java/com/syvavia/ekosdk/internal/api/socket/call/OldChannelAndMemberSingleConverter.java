/*
 * Handles the older single channel-with-membership payload. It wraps the one DTO in a singleton
 * list for the channel DAO's insert, then returns the channel read back by its id.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.EkoChannelEntity;
import com.syvavia.ekosdk.internal.api.dto.OldEkoChannelAndChannelMembershipDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelDao;
import com.syvavia.sdk.socket.model.SocketResponse;

import java.util.Collections;

public class OldChannelAndMemberSingleConverter implements ResponseConverter<EkoChannelEntity> {
    @Override
    public EkoChannelEntity convert(SocketResponse response) {
        OldEkoChannelAndChannelMembershipDto dto = response.getData(OldEkoChannelAndChannelMembershipDto.class);

        EkoChannelDao channelDao = UserDatabase.get().channelDao();
        channelDao.insertDto(Collections.singletonList(dto));
        // blockingFirst waits for the DAO stream's first emission, so this call blocks the calling
        // thread.
        return channelDao.getChannel(dto.getChannelDto().getChannelId()).blockingFirst();
    }
}
