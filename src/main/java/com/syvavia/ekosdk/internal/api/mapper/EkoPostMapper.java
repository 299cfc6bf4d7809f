/*
 * Turns a post DTO from the API into a new standard-post entity through the shared MAPPER lambda.
 * Values are copied one to one, with some renamed on the way: dataType becomes postDataType,
 * commentsCount becomes commentCount and children becomes childPostIds. The only change in value
 * is that a missing reaction map is replaced with an empty one.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.EkoStandardPost;
import com.syvavia.ekosdk.internal.api.dto.EkoPostDto;
import com.syvavia.ekosdk.internal.data.model.EkoReactionMap;

public interface EkoPostMapper extends EkoObjectMapper<EkoPostDto, EkoStandardPost> {

    /**
     * Each call builds a new entity, so the DTO and the result share only the referenced values,
     * such as data, metadata and lists.
     */
    EkoPostMapper MAPPER = standardPostDto -> {
        EkoStandardPost standardPost = new EkoStandardPost();
        standardPost.setTargetType(standardPostDto.getTargetType());
        standardPost.setTargetId(standardPostDto.getTargetId());
        standardPost.setPostId(standardPostDto.getPostId());
        standardPost.setParentPostId(standardPostDto.getParentPostId());
        standardPost.setPostedUserId(standardPostDto.getPostedUserId());
        standardPost.setSharedUserId(standardPostDto.getSharedUserId());
        standardPost.setPostDataType(standardPostDto.getDataType());
        standardPost.setData(standardPostDto.getData());
        standardPost.setMetadata(standardPostDto.getMetadata());
        standardPost.setSharedCount(standardPostDto.getSharedCount());
        // A null reaction map from the server becomes an empty EkoReactionMap, so entities from
        // this mapper never carry null reactions.
        standardPost.setReactions(standardPostDto.getReactions() == null ? new EkoReactionMap() : standardPostDto.getReactions());
        standardPost.setReactionCount(standardPostDto.getReactionCount());
        standardPost.setFlagCount(standardPostDto.getFlagCount());
        standardPost.setCommentCount(standardPostDto.getCommentsCount());
        standardPost.setChildPostIds(standardPostDto.getChildren());
        standardPost.setDeleted(standardPostDto.getDeleted());
        standardPost.setEditedAt(standardPostDto.getEditedAt());
        standardPost.setCreatedAt(standardPostDto.getCreatedAt());
        standardPost.setUpdatedAt(standardPostDto.getUpdatedAt());
        return standardPost;
    };
}
