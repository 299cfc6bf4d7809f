/*
 * Saves a page of posts: its users are inserted into the user table first, then the posts are
 * handed to the post list persister.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;

/**
 * Stores a page of posts and their users.
 */
public class EkoPostAndUserMapper {

    public static final EkoPostAndUserMapper MAPPER = new EkoPostAndUserMapper();

    public void map(EkoPostQueryDto dto) {
        UserDatabase.get().userDao().insert(EkoUserMapper.MAPPER.map(dto.getUsers()));
        EkoPostListPersister.persist(dto.getPosts());
    }
}
