/*
 * Converts every stream in a stream page with the stream entity mapper and inserts the resulting
 * list through the stream DAO in one call.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoStreamListDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;

public class EkoStreamListMapper {

    public static final EkoStreamListMapper MAPPER = new EkoStreamListMapper();

    public void map(EkoStreamListDto dto) {
        UserDatabase.get().streamDao().insert(EkoStreamEntityMapper.MAPPER.map(dto.getStreams()));
    }
}
