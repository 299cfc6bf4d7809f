/*
 * Reads a comments-and-users payload from a socket response, runs the comment-and-user mapper on
 * it, and returns the first comment's entity as looked up in the local comment DAO.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto;
import com.syvavia.ekosdk.internal.api.dto.EkoCommentDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoCommentAndUserMapper;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.entity.CommentEntity;
import com.syvavia.sdk.socket.model.SocketResponse;

public class CommentSingleConverter implements ResponseConverter<CommentEntity> {

    @Override
    public CommentEntity convert(SocketResponse response) {
        EkoCommentAndUserListDto results = response.getData(EkoCommentAndUserListDto.class);
        EkoCommentAndUserMapper.MAPPER.map(results);
        // The id of the first comment in the DTO selects the row; an empty comment list throws at
        // get(0).
        return UserDatabase.get().commentDao().getByIdNow(results.getComments().get(0).getCommentId());
    }
}
