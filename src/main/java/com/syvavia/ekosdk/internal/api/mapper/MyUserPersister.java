/*
 * Updates the cached account of the signed-in user when a received user record belongs to that
 * user. Records for any other user are ignored.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.EkoClient;
import com.syvavia.ekosdk.EkoInternalUser;
import com.syvavia.ekosdk.internal.data.model.EkoAccountCache;

class MyUserPersister {

    static void persistMyUser(EkoInternalUser user) {
        // Only the record whose id equals the client's current user id updates the cache.
        if (user.getUserId().equals(EkoClient.getUserId())) {
            // A null display name or metadata is cached as an empty string; metadata is stored as
            // its toString form.
            String newMyUserName = user.getDisplayName() == null ? "" : user.getDisplayName();
            EkoAccountCache.setMyAccount(user.getUserId(), newMyUserName);
            String newMyUserMetadata = user.getMetadata() != null ? user.getMetadata().toString() : "";

            EkoAccountCache.setMyMetadata(newMyUserMetadata);
        }
    }
}
