/*
 * Reads the community returned after a leave request, clears its joined flag in the local
 * community DAO, and returns the DTO.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.dto.EkoCommunityDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.sdk.socket.model.SocketResponse;

public class CommunityLeaveConverter implements ResponseConverter<EkoCommunityDto> {

    @Override
    public EkoCommunityDto convert(SocketResponse response) {
        EkoCommunityDto dto = response.getData(EkoCommunityDto.class);
        // A null or empty community id leaves the database untouched; the DTO is returned either
        // way.
        if (dto.getCommunityId() != null && !dto.getCommunityId().isEmpty())
            UserDatabase.get()
                    .communityDao()
                    .updateIsJoined(dto.getCommunityId(), false);
        return dto;
    }
}
