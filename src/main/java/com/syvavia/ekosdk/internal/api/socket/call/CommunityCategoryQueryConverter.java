/*
 * Reads a community category list from a socket response, passes it through the category list
 * mapper, and returns the same DTO object without using the mapper's result.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.dto.EkoCommunityCategoryListDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoCommunityCategoryListMapper;
import com.syvavia.sdk.socket.model.SocketResponse;

public class CommunityCategoryQueryConverter implements ResponseConverter<EkoCommunityCategoryListDto> {

    @Override
    public EkoCommunityCategoryListDto convert(SocketResponse response) {
        EkoCommunityCategoryListDto dto = response.getData(EkoCommunityCategoryListDto.class);
        EkoCommunityCategoryListMapper.MAPPER.map(dto);
        return dto;
    }
}
