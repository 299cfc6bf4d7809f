/*
 * Takes the same path as the user list mapper, but starts from a user query: every user in the
 * result is mapped and inserted in one REPLACE batch.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoUserQueryDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;

/**
 * Stores the users of a user query.
 */
public class EkoUserSingleMapper {

    public static final EkoUserSingleMapper MAPPER = new EkoUserSingleMapper();

    public void map(EkoUserQueryDto dto) {
        UserDatabase.get().userDao().insert(EkoUserMapper.MAPPER.map(dto.getUsers()));
    }
}
