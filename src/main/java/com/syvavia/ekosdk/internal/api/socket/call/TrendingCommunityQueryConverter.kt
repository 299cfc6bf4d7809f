/*
 * Decodes a trending community response into a DTO and mirrors its community ids into the trending
 * community table. The table is cleared only on a non-empty first page, later pages add rows, and
 * the community list mapper runs last.
 */
package com.syvavia.ekosdk.internal.api.socket.call

import com.syvavia.ekosdk.internal.api.dto.CommunityListQueryDto
import com.syvavia.ekosdk.internal.api.dto.EkoCommunityDto
import com.syvavia.ekosdk.internal.api.mapper.EkoCommunityListMapper
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.model.TrendingCommunityEntity
import com.syvavia.sdk.socket.model.SocketResponse

internal class TrendingCommunityQueryConverter : ResponseConverter<CommunityListQueryDto> {
    val trendingCommunityDao = UserDatabase.get().trendingCommunityDao()

    override fun convert(response: SocketResponse): CommunityListQueryDto {
        val communityQuery = response.getData(CommunityListQueryDto::class.java)
        // The clearing runs before the insert, so a first page replaces the table's contents
        // instead of being deleted with them.
        resetTrendingCommunity(communityQuery)
        val communities = communityQuery.communities
        assignTrendingCommunity(communities ?: mutableListOf())
        EkoCommunityListMapper.MAPPER.map(communityQuery)
        return communityQuery
    }

    private fun resetTrendingCommunity(dto: CommunityListQueryDto) {
        // For example, paging null with 2 communities clears the table and inserts 2 rows. A
        // previous token of any non-empty value only appends rows.
        if (dto.paging?.previous.isNullOrEmpty() && !dto.communities.isNullOrEmpty()) {
            trendingCommunityDao.deleteAll()
        }
    }

    private fun assignTrendingCommunity(communityDtoList: List<EkoCommunityDto>) {
        if (communityDtoList.isEmpty()) return
        // The ids keep the response order. Any null id throws NullPointerException at the !!
        // below, so nothing from this page is inserted.
        val communityIds = communityDtoList.map { it.communityId }
        val globalCommunities = communityIds.map {
            TrendingCommunityEntity().apply {
                communityId = it!!
            }
        }
        trendingCommunityDao.insert(globalCommunities)
    }
}
