package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.ChannelEvent;
import com.syvavia.ekosdk.internal.data.UserDatabase;

/**
 * Stores the channels and memberships of a pushed channel event.
 */
public class EkoChannelEventMapper {

    public static final EkoChannelEventMapper MAPPER = new EkoChannelEventMapper();

    public void map(ChannelEvent event) {
        UserDatabase.get().channelDao().insertDto(event.getChannelDtoList(), event.getChannelMembershipDtoList());
    }
}
