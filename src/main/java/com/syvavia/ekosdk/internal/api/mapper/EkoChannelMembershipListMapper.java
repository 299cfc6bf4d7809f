/*
 * Stores a membership page through the same channel DAO insertDto call that channel pages use.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoChannelMembershipListDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;

import java.util.Collections;

/**
 * Stores a page of channel memberships.
 */
public class EkoChannelMembershipListMapper {

    public static final EkoChannelMembershipListMapper MAPPER = new EkoChannelMembershipListMapper();

    public void map(EkoChannelMembershipListDto dto) {
        // Passes an empty channel list because this page carries memberships only.
        UserDatabase.get().channelDao().insertDto(Collections.emptyList(), dto.getChannelMembershipDtoList());
    }
}
