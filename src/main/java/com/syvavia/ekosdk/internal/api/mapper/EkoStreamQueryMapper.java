/*
 * Passes the query DTO straight to EkoStreamListMapper. This compiles only because the query DTO
 * is a subtype of the stream list DTO.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoStreamQueryDto;

/**
 * Stores a page of streams.
 */
public class EkoStreamQueryMapper {

    public static final EkoStreamQueryMapper MAPPER = new EkoStreamQueryMapper();

    public void map(EkoStreamQueryDto dto) {
        EkoStreamListMapper.MAPPER.map(dto);
    }
}
