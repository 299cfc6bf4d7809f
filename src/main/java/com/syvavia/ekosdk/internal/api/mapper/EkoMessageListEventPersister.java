/*
 * Stores a batch of message DTOs from a list event in one database transaction. The shared
 * change-detection step first inserts or updates the message rows. Each message's latest reaction
 * event is then applied to the reaction table, and its flag row is upserted. Running everything
 * inside runInTransaction keeps message, reaction and flag rows consistent with each other.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoMessageDto;
import com.syvavia.ekosdk.internal.api.dto.EkoReactorDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoInternalReactionDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageFlagDao;
import com.syvavia.ekosdk.internal.data.model.EkoInternalReaction;
import com.syvavia.ekosdk.internal.data.model.EkoMessageFlag;
import com.syvavia.ekosdk.reaction.ReactionReferenceType;

import java.util.List;

class EkoMessageListEventPersister extends EkoObjectPersister {
    static void persist(List<EkoMessageDto> messageDtoList) {
        UserDatabase db = UserDatabase.get();
        // All writes below share this transaction, so the message rows, reaction changes and flags
        // for the whole list are committed together.
        db.runInTransaction(() -> {
            persistChanges(messageDtoList, EkoMessageMapper.MAPPER, db.messageDao());
            EkoMessageFlagDao messageFlagDao = db.messageFlagDao();
            EkoInternalReactionDao reactionDao = db.reactionDao();
            for (EkoMessageDto messageDto : messageDtoList) {
                EkoReactorDto latestReaction = messageDto.getLatestReaction();
                // Only messages carrying a latest reaction touch the reaction table; one without
                // it leaves stored reactions unchanged.
                if (latestReaction != null) {
                    // Event names other than "add" and "remove" fall through the switch and change
                    // nothing.
                    switch (latestReaction.getEventName()) {
                        case "add":
                            // An "add" inserts one reaction row that links the reaction id, name
                            // and reacting user to this message, with reference type MESSAGE.
                            reactionDao.insert(EkoInternalReaction
                                                       .create(ReactionReferenceType.MESSAGE,
                                                               latestReaction.getReactionId(),
                                                               latestReaction.getReactionName(),
                                                               latestReaction.getUserId(),
                                                               messageDto.getMessageId(),
                                                               latestReaction.getUserDisplayName(),
                                                               latestReaction.getCreatedAt()));
                            break;
                        case "remove":
                            // A "remove" deletes the row matching the message id, the MESSAGE type
                            // value, the user and the reaction name, which together act as its
                            // primary key.
                            reactionDao.deleteByPrimaryKey(messageDto.getMessageId(),
                                                           ReactionReferenceType.MESSAGE.getValue(),
                                                           latestReaction.getUserId(),
                                                           latestReaction.getReactionName());
                            break;
                    }
                }
                // The server flag is written into a new row. The local flag is carried over from
                // any stored row so that this sync does not overwrite local flag state.
                EkoMessageFlag messageFlag = new EkoMessageFlag();
                messageFlag.setMessageId(messageDto.getMessageId());
                messageFlag.setFlag(messageDto.getFlag());
                EkoMessageFlag currentMessageFlag = messageFlagDao.getByIdNow(messageDto.getMessageId());
                // An existing row is updated with the merged values; when the message has no flag
                // row yet, a new one is inserted without a local flag.
                if (currentMessageFlag != null) {
                    messageFlag.setLocalFlag(currentMessageFlag.getLocalFlag());
                    messageFlagDao.update(messageFlag);
                } else {
                    messageFlagDao.insert(messageFlag);
                }
            }
        });
    }
}
