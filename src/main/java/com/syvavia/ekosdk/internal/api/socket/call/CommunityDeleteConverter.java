/*
 * When the deletion response reports success, removes the community from the local database
 * through the community DAO; the deletion result is returned either way.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.sdk.socket.model.SocketResponse;

public class CommunityDeleteConverter implements ResponseConverter<EkoDeletionDto> {
    String communityId;

    public CommunityDeleteConverter(String communityId) {
        this.communityId = communityId;
    }

    @Override
    public EkoDeletionDto convert(SocketResponse response) {
        EkoDeletionDto result = response.getData(EkoDeletionDto.class);
        if (result.isSuccess()) {
            // Requires a non-null id, since isEmpty is called on it; an empty id skips the local
            // delete while the server result is still returned.
            if (!communityId.isEmpty()) {
                UserDatabase.get().communityDao().deleteByCommunityId(communityId);
            }
        }
        return result;
    }
}
