/*
 * Builds a user model from a user DTO by copying its id, display name and metadata; it does not
 * read or write the database.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.EkoInternalUser;
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto;

public interface EkoUserMapper extends EkoObjectMapper<EkoUserDto, EkoInternalUser> {

    EkoUserMapper MAPPER = dto -> {
        EkoInternalUser user = new EkoInternalUser();
        user.userId = dto.getUserId();
        user.displayName = dto.getDisplayName();
        user.metadata = dto.getMetadata();
        return user;
    };
}
