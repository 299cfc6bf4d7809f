/*
 * Decodes a recommended community response into a DTO and keeps the recommended community table in
 * step with it. A first page wipes the table, each page inserts its community ids, and the
 * community list mapper then runs on the whole query.
 */
package com.syvavia.ekosdk.internal.api.socket.call

import com.syvavia.ekosdk.internal.api.dto.CommunityListQueryDto
import com.syvavia.ekosdk.internal.api.dto.EkoCommunityDto
import com.syvavia.ekosdk.internal.api.mapper.EkoCommunityListMapper
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.RecommendedCommunityEntity
import com.syvavia.sdk.socket.model.SocketResponse

internal class RecommendedCommunityConverter : ResponseConverter<CommunityListQueryDto> {
    val recommendedCommunityDao = UserDatabase.get().recommendedCommunityDao()

    override fun convert(response: SocketResponse): CommunityListQueryDto {
        val communityQuery = response.getData(CommunityListQueryDto::class.java)
        resetRecommendedCommunity(communityQuery)
        val communities = communityQuery.communities
        // A null communities list counts as empty, so nothing is inserted.
        assignRecommendedCommunity(communities ?: mutableListOf())
        EkoCommunityListMapper.MAPPER.map(communityQuery)
        return communityQuery
    }

    private fun resetRecommendedCommunity(dto: CommunityListQueryDto) {
        // The page counts as first when paging or its previous token is null or empty. A first
        // page with no communities keeps the existing rows.
        if (dto.paging?.previous.isNullOrEmpty() && !dto.communities.isNullOrEmpty()) {
            recommendedCommunityDao.deleteAll()
        }
    }

    private fun assignRecommendedCommunity(communityDtoList: List<EkoCommunityDto>) {
        if (communityDtoList.isEmpty()) return
        // A null communityId throws NullPointerException while the entities are built, before
        // anything is inserted.
        val communityIds = communityDtoList.map { it.communityId }
        val communities = communityIds.map {
            RecommendedCommunityEntity().apply {
                communityId = it!!
            }
        }
        recommendedCommunityDao.insert(communities)
    }
}
