/*
 * Writes a channel page and its memberships to the user database in one channel DAO call. Callers
 * use it through the shared MAPPER instance.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoChannelAndChannelMembershipListDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;

/**
 * Stores a page of channels and their memberships.
 */
public class EkoChannelListMapper {

    public static final EkoChannelListMapper MAPPER = new EkoChannelListMapper();

    public void map(EkoChannelAndChannelMembershipListDto dto) {
        UserDatabase.get().channelDao().insertDto(dto.getChannelDtoList(), dto.getChannelMembershipDtoList());
    }
}
