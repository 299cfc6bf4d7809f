/*
 * On a successful deletion response, marks the post deleted in the standard post store and removes
 * it from the global post store, then returns the deletion DTO either way.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.sdk.socket.model.SocketResponse;

public class PostDeleteConverter implements ResponseConverter<EkoDeletionDto> {
    private final String postId;

    public PostDeleteConverter(String postId) {
        this.postId = postId;
    }

    @Override
    public EkoDeletionDto convert(SocketResponse response) {
        EkoDeletionDto deletionDto = response.getData(EkoDeletionDto.class);
        if (deletionDto.isSuccess()) {
            // The standard post row is only flagged, while the global post row is removed
            // outright.
            UserDatabase.get().standardPostDao().updateDeleted(postId, true);
            UserDatabase.get().globalPostDao().deleteByPostId(postId);
        }
        return deletionDto;
    }
}
