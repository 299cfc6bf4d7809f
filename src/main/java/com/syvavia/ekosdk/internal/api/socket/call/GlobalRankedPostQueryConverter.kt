/*
 * Decodes a ranked post query response into a DTO and mirrors the ranking into the global post
 * table. A first page clears the table, and each page then inserts its post ids in response order.
 * Finally the DTO goes to the post and user mapper before it is returned.
 */
package com.syvavia.ekosdk.internal.api.socket.call

import com.syvavia.ekosdk.internal.api.dto.EkoPostDto
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import com.syvavia.ekosdk.internal.api.mapper.EkoPostAndUserMapper
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.data.dao.EkoGlobalPostDao
import com.syvavia.ekosdk.internal.data.model.GlobalPostEntity
import com.syvavia.sdk.socket.model.SocketResponse

internal class GlobalRankedPostQueryConverter : ResponseConverter<EkoPostQueryDto> {
    private val globalPostDao: EkoGlobalPostDao = UserDatabase.get().globalPostDao()

    override fun convert(response: SocketResponse): EkoPostQueryDto {
        val postQuery = response.getData(EkoPostQueryDto::class.java)
        persistPost(postQuery)
        return postQuery
    }

    /**
     * The reset must run before the insert, or a first page would delete the rows it just added.
     */
    private fun persistPost(dto: EkoPostQueryDto) {
        resetGlobalRankedPosts(dto)
        val posts = dto.posts
        assignGlobalRankedPosts(posts)
        EkoPostAndUserMapper.MAPPER.map(dto)
    }

    private fun resetGlobalRankedPosts(dto: EkoPostQueryDto) {
        // A null or empty previous token marks the first page. For example, a first page of 3
        // posts clears the table and inserts 3 rows, and a later page only appends. An empty first
        // page leaves the old rows alone.
        if (dto.token.previous.isNullOrEmpty() && dto.posts.isNotEmpty()) {
            globalPostDao.deleteAll()
        }
    }

    private fun assignGlobalRankedPosts(postDtoList: List<EkoPostDto>) {
        if (postDtoList.isEmpty()) return
        val postIds = postDtoList.map { it.postId }
        val globalPosts = postIds.map {
            GlobalPostEntity().apply {
                postId = it
            }
        }
        globalPostDao.insert(globalPosts)
    }
}
