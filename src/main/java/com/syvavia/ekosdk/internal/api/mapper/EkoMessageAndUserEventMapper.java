/*
 * Saves a pushed message event in two steps: its users go into the user table through the user
 * mapper, then its messages go to the message list persister.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoMessageAndUserListDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;

/**
 * Stores the users and messages of pushed message events.
 */
public class EkoMessageAndUserEventMapper {

    public static final EkoMessageAndUserEventMapper MAPPER = new EkoMessageAndUserEventMapper();

    public void map(EkoMessageAndUserListDto dto) {
        UserDatabase.get().userDao().insert(EkoUserMapper.MAPPER.map(dto.getUsers()));
        EkoMessageListEventPersister.persist(dto.getMessages());
    }
}
