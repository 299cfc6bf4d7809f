/*
 * Converts a reaction query response from the socket and brings the local reaction table for one
 * reference in line with the page it carries. The response's next and previous tokens, and whether
 * the mapped results are empty, select a PERSIST_PAGE_TYPE. NO_DATA deletes every stored reaction
 * for the reference. Any other type loads a window of stored reactions bounded by reaction ids,
 * diffs it against the new page and applies deletes, updates and inserts in one transaction.
 * Subclasses supply the mapper from DTOs to entities.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.dto.EkoReactionAndUserListDto;
import com.syvavia.ekosdk.internal.api.dto.EkoReactionQueryResultDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoObjectMapper;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoInternalReactionDao;
import com.syvavia.ekosdk.internal.data.model.EkoInternalReaction;
import com.syvavia.sdk.socket.model.SocketResponse;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

abstract class ReactionQueryConverter implements ResponseConverter<EkoReactionQueryResultDto>{
    /**
     * Resolved while the object is being constructed, so UserDatabase.init must already have run;
     * before that, get() returns null and this initializer throws.
     */
    private final EkoInternalReactionDao reactionDao = UserDatabase.get().reactionDao();
    final String referenceId;
    final String referenceType;
    /**
     * Upper bound of the stored window for LAST_PAGE, EMPTY_LAST_PAGE and REGULAR_PAGE.
     */
    final String lastMapReactionId;

    public ReactionQueryConverter(String referenceId, String referenceType, String lastMapReactionId) {
        this.referenceId = referenceId;
        this.referenceType = referenceType;
        this.lastMapReactionId = lastMapReactionId;
    }

    /**
     * Scans the enum for the constant whose three flags match exactly; the triples are distinct,
     * so at most one matches. Combinations with no constant, such as a next token with no items
     * (true, false, false), fall back to NO_DATA. Example: next "n1", no previous token and two
     * items gives (true, false, true), which is FIRST_PAGE.
     */
    private PERSIST_PAGE_TYPE getPersistPageType(boolean nextToken, boolean prevToken, boolean results) {
        PERSIST_PAGE_TYPE result = PERSIST_PAGE_TYPE.NO_DATA;
        for (PERSIST_PAGE_TYPE pageType: PERSIST_PAGE_TYPE.values()) {
            if(pageType.hasNextToken == nextToken &&
                    pageType.hasPrevToken == prevToken &&
                    pageType.hasItem == results) {
                result = pageType;
                break;
            }
        }
        return result;
    }

    public EkoReactionQueryResultDto convert(SocketResponse response)  {
        EkoReactionQueryResultDto reactionQueryResult = response.getData(EkoReactionQueryResultDto.class);
        String nextToken = reactionQueryResult.getToken().getNext();
        String previousToken = reactionQueryResult.getToken().getPrevious();

        List<EkoInternalReaction> newReactions = getMapper().map(reactionQueryResult.getResults());
        // Empty strings count as missing tokens, and emptiness is judged on the mapped list rather
        // than on the raw results.
        PERSIST_PAGE_TYPE persistPageType = getPersistPageType(!StringUtils.isEmpty(nextToken),
                !StringUtils.isEmpty(previousToken),
                !CollectionUtils.isEmpty(newReactions));
        // This also covers a next token arriving with no items, which clears the reference as
        // well.
        if (persistPageType == PERSIST_PAGE_TYPE.NO_DATA) {
            removeAllReactions(referenceId, referenceType);
        } else {
            persistReactionByPageType(persistPageType, newReactions);
        }
        // The DTO goes back as received; the mapped entities are only persisted.
        return reactionQueryResult;
    }

    /**
     * Picks which stored reactions this page is compared against. The page types that use the last
     * new reaction's id all require items, so the get(size - 1) calls cannot fail on an empty
     * list.
     */
    private void persistReactionByPageType(PERSIST_PAGE_TYPE type, List<EkoInternalReaction> newReactions) {
        List<EkoInternalReaction> storedReactions = new ArrayList<>();
        switch (type) {
            case FIRST_PAGE:
                String firstReactionId = newReactions.get(newReactions.size() - 1).getReactionId();
                storedReactions = reactionDao.getAllAfterReactionId(firstReactionId);
                break;
            case NO_DATA:
            case ONE_PAGE:
                storedReactions = reactionDao.getAllByReferenceTypeAndReferenceId(referenceType, referenceId);
                break;
            // With EMPTY_LAST_PAGE the new list is empty, so every stored reaction before
            // lastMapReactionId ends up deleted in persistReaction.
            case EMPTY_LAST_PAGE:
            case LAST_PAGE:
                storedReactions = reactionDao.getAllBeforeReactionId(lastMapReactionId);
                break;
            case REGULAR_PAGE:
                String regularReactionId = newReactions.get(newReactions.size() - 1).getReactionId();
                storedReactions = reactionDao.getAllBetweenReactionId(regularReactionId, lastMapReactionId);
                break;
        }
        persistReaction(storedReactions, newReactions);
    }


    /**
     * Diffs by getId(). Stored reactions also present in the new page are updated with the new
     * copy, stored ones absent from it are deleted, and whatever is left in the new page is
     * inserted. Example: stored {a, b} and new {b, c} give update b, delete a, insert c. If two
     * new reactions share an id, the later one wins.
     */
    private void persistReaction(List<EkoInternalReaction> storedReactions,
                                 List<EkoInternalReaction> newReactions) {
        Map<String, EkoInternalReaction> newReactionShipDic = Maps.newHashMap();
        for (EkoInternalReaction reaction : newReactions) {
            // The copy takes this converter's referenceType, whatever the mapped entity held.
            EkoInternalReaction room = new EkoInternalReaction(reaction.getReactionId(), reaction.getReactionName(),
                    reaction.getUserId(), reaction.getReferenceId(), reaction.getUserDisplayName());
            room.setReferenceType(referenceType);
            room.setCreatedAt(reaction.getCreatedAt());
            room.setUpdatedAt(reaction.getUpdatedAt());
            newReactionShipDic.put(reaction.getId(), room);
        }

        List<EkoInternalReaction> updateReactions = new ArrayList<>();
        List<EkoInternalReaction> deleteReactions = new ArrayList<>();

        for (EkoInternalReaction reaction : storedReactions) {
            String reactionShipKey = reaction.getId();
            if (newReactionShipDic.containsKey(reactionShipKey)) {
                updateReactions.add(newReactionShipDic.get(reactionShipKey));
                newReactionShipDic.remove(reactionShipKey);
            } else {
                deleteReactions.add(reaction);
            }
        }
        // Insert order follows HashMap iteration, not response order.
        List<EkoInternalReaction> insertReactions = new ArrayList<>(newReactionShipDic.values());

        // Runs all three writes in one transaction, so readers never see a partly applied page;
        // deletes run before updates and inserts.
        UserDatabase.get().runInTransaction(() -> {
            deleteReactions(deleteReactions);
            updateReactions(updateReactions);
            insertReactions(insertReactions);
        });
    }

    private void insertReactions(List<EkoInternalReaction> insertReactions) {
        reactionDao.insert(insertReactions);
    }

    private void updateReactions(List<EkoInternalReaction> updateReactions) {
        reactionDao.update(updateReactions);
    }

    private void deleteReactions(List<EkoInternalReaction> deleteReactions) {
        reactionDao.delete(deleteReactions);
    }

    private void removeAllReactions(String referenceId, String referenceType) {
        reactionDao.deleteByReferenceId(referenceId, referenceType);
    }

    /**
     * Each constant is identified by which of next token, previous token and items are present.
     */
    public enum PERSIST_PAGE_TYPE {
        NO_DATA(false, false, false),
        ONE_PAGE(false, false, true),
        FIRST_PAGE(true, false, true),
        REGULAR_PAGE(true, true, true),
        LAST_PAGE(false, true, true),
        EMPTY_LAST_PAGE(false, true, false);

        boolean hasNextToken;
        boolean hasPrevToken;
        boolean hasItem;

        PERSIST_PAGE_TYPE(boolean hasNextToken, boolean hasPrevToken, boolean hasItem) {
            this.hasNextToken = hasNextToken;
            this.hasPrevToken = hasPrevToken;
            this.hasItem = hasItem;
        }
    }

    /**
     * Called once per convert to turn the raw results into reaction entities.
     */
    abstract EkoObjectMapper<EkoReactionAndUserListDto, List<EkoInternalReaction>> getMapper();
}
