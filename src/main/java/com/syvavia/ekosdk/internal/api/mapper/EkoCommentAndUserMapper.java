/*
 * Stores a comment page in the user database. It first inserts the users, mapped by EkoUserMapper,
 * in one call. It then builds a CommentEntity for each comment DTO and inserts all of them in a
 * second call.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto;
import com.syvavia.ekosdk.internal.api.dto.EkoCommentDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.entity.CommentEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a page of comments and their users.
 */
public class EkoCommentAndUserMapper {

    public static final EkoCommentAndUserMapper MAPPER = new EkoCommentAndUserMapper();

    public void map(EkoCommentAndUserListDto dto) {
        UserDatabase.get().userDao().insert(EkoUserMapper.MAPPER.map(dto.getUsers()));
        List<CommentEntity> comments = new ArrayList<>();
        for (EkoCommentDto commentDto : dto.getComments()) {
            // Only the id and the reference type and id are copied, so any other CommentEntity
            // field keeps its Java default.
            CommentEntity comment = new CommentEntity();
            comment.commentId = commentDto.getCommentId();
            comment.referenceType = commentDto.getReferenceType();
            comment.referenceId = commentDto.getReferenceId();
            comments.add(comment);
        }
        // One insert covers the whole page; for example, 3 comment DTOs give one call with a
        // 3-element list. An empty page still calls insert with an empty list.
        UserDatabase.get().commentDao().insert(comments);
    }
}
