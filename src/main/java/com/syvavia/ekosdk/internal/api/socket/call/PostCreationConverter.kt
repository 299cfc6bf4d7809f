/*
 * Runs a post creation response through the post and user mapper. It then reads that post back
 * from the standard post table, using the id of the first returned post.
 */
package com.syvavia.ekosdk.internal.api.socket.call

import com.syvavia.ekosdk.internal.EkoStandardPost
import com.syvavia.ekosdk.internal.api.dto.EkoPostQueryDto
import com.syvavia.ekosdk.internal.api.mapper.EkoPostAndUserMapper
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.sdk.socket.model.SocketResponse

internal class PostCreationConverter : ResponseConverter<EkoStandardPost> {
    override fun convert(response: SocketResponse): EkoStandardPost {
        val postQuery = response.getData(EkoPostQueryDto::class.java)
        EkoPostAndUserMapper.MAPPER.map(postQuery)
        // first() throws NoSuchElementException if the response has no posts.
        val postDto = postQuery.posts.first()

        val postDao = UserDatabase.get().standardPostDao()
        // blockingFirst holds the calling thread until the DAO emits.
        return postDao.getPost(postDto.postId).blockingFirst()
    }
}
