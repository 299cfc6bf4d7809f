/*
 * Reads a page of comments with their users from a socket response, runs the comment-and-user
 * mapper over it, and returns the same DTO to the caller.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.dto.EkoCommentAndUserListDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoCommentAndUserMapper;
import com.syvavia.sdk.socket.model.SocketResponse;

public class CommentQueryConverter implements ResponseConverter<EkoCommentAndUserListDto> {

    @Override
    public EkoCommentAndUserListDto convert(SocketResponse response) {
        EkoCommentAndUserListDto results = response.getData(EkoCommentAndUserListDto.class);
        EkoCommentAndUserMapper.MAPPER.map(results);
        return results;
    }
}
