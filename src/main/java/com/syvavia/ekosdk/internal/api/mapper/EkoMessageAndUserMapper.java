/*
 * Saves a fetched page of messages in the same two steps as the event mapper: users are inserted
 * first, then the messages go to the message list persister.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoMessageAndUserListDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;

/**
 * Stores a page of messages and their users.
 */
public class EkoMessageAndUserMapper {

    public static final EkoMessageAndUserMapper MAPPER = new EkoMessageAndUserMapper();

    public void map(EkoMessageAndUserListDto dto) {
        UserDatabase.get().userDao().insert(EkoUserMapper.MAPPER.map(dto.getUsers()));
        EkoMessageListEventPersister.persist(dto.getMessages());
    }
}
