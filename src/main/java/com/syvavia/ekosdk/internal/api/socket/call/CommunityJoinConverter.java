/*
 * Reads the community returned after a join request, marks it joined in the local community DAO,
 * and returns the DTO.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.dto.EkoCommunityDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.sdk.socket.model.SocketResponse;

public class CommunityJoinConverter implements ResponseConverter<EkoCommunityDto> {

    @Override
    public EkoCommunityDto convert(SocketResponse response) {
        EkoCommunityDto dto = response.getData(EkoCommunityDto.class);
        // A null or empty community id skips the local update, but the DTO is still returned.
        if (dto.getCommunityId() != null && !dto.getCommunityId().isEmpty())
            UserDatabase.get()
                    .communityDao()
                    .updateIsJoined(dto.getCommunityId(), true);
        return dto;
    }
}
