/*
 * Stores a batch of post DTOs in one transaction. The posts themselves go through shared change
 * detection. For each post, the current user's reactions are replaced with the server's list, and
 * the post's flag row is upserted while keeping its local flag.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.EkoClient;
import com.syvavia.ekosdk.internal.api.dto.EkoPostDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoInternalReactionDao;
import com.syvavia.ekosdk.internal.data.dao.EkoPostFlagDao;
import com.syvavia.ekosdk.internal.data.model.EkoInternalReaction;
import com.syvavia.ekosdk.internal.data.model.EkoPostFlag;
import com.syvavia.ekosdk.reaction.ReactionReferenceType;
import com.google.common.collect.FluentIterable;

import java.util.Collections;
import java.util.List;

class EkoPostListPersister extends EkoObjectPersister {
    static void persist(List<EkoPostDto> standardPostDtoList) {
        UserDatabase db = UserDatabase.get();
        db.runInTransaction(() -> {
            persistChanges(standardPostDtoList, EkoPostMapper.MAPPER, db.standardPostDao());
            for (EkoPostDto standardPostDto : standardPostDtoList) {
                EkoPostFlagDao postFlagDao = db.postFlagDao();
                EkoInternalReactionDao reactionDao = db.reactionDao();
                // All of the current user's reactions on this post are deleted first, so the
                // insert below replaces them wholesale. Reactions the server no longer reports
                // therefore disappear.
                reactionDao.deleteByReferenceIdAndUserId(standardPostDto.getPostId(),
                                                         ReactionReferenceType.POST.getValue(),
                                                         EkoClient.getUserId());
                // A null myReactions list is treated as empty, leaving the user with no reactions
                // on the post. Each reaction name becomes one row keyed by post, name and current
                // user.
                reactionDao.insert(FluentIterable.from(standardPostDto.getMyReactions() == null ? Collections.emptyList() : standardPostDto.getMyReactions())
                                           .transform(reaction -> EkoInternalReaction
                                                   .createFromPrimaryKeys(ReactionReferenceType.POST, standardPostDto.getPostId(), reaction, EkoClient.getUserId()))
                                           .toList());
                // The server flag goes into a new row, and the local flag is copied from any
                // stored row so that it is not lost.
                EkoPostFlag postFlag = new EkoPostFlag();
                postFlag.setPostId(standardPostDto.getPostId());
                postFlag.setFlag(standardPostDto.getFlag());
                EkoPostFlag currentPostFlag = postFlagDao.getByIdNow(standardPostDto.getPostId());
                if (currentPostFlag != null) {
                    postFlag.setLocalFlag(currentPostFlag.getLocalFlag());
                    postFlagDao.update(postFlag);
                } else {
                    postFlagDao.insert(postFlag);
                }
            }
        });
    }
}
