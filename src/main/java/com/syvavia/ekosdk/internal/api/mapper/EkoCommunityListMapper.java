/*
 * Writes one page of communities to the community table. It copies each community's id and joined
 * flag into a new entity, then saves all of them in a single batch insert.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.CommunityListQueryDto;
import com.syvavia.ekosdk.internal.api.dto.EkoCommunityDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.model.EkoCommunityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the communities of a page.
 */
public class EkoCommunityListMapper {

    public static final EkoCommunityListMapper MAPPER = new EkoCommunityListMapper();

    public void map(CommunityListQueryDto dto) {
        // If the page has no community list, nothing is written, not even an empty batch.
        if (dto.getCommunities() == null) {
            return;
        }
        List<EkoCommunityEntity> communities = new ArrayList<>();
        for (EkoCommunityDto communityDto : dto.getCommunities()) {
            EkoCommunityEntity community = new EkoCommunityEntity();
            community.communityId = communityDto.getCommunityId();
            community.isJoined = communityDto.isJoined();
            communities.add(community);
        }
        // The DAO inserts with REPLACE, so an existing row is overwritten by an entity that holds
        // only the two copied fields.
        UserDatabase.get().communityDao().insert(communities);
    }
}
