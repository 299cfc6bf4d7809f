/*
 * Converts a user page's users with EkoUserMapper and inserts them in one batch; the user DAO
 * replaces any user row that already exists.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;

public class EkoUserListMapper {

    public static final EkoUserListMapper MAPPER = new EkoUserListMapper();

    public void map(EkoUserListDto dto) {
        UserDatabase.get().userDao().insert(EkoUserMapper.MAPPER.map(dto.getUsers()));
    }
}
