/*
 * Stores the users of a reaction page, then builds one reaction object per reactor and returns the
 * list without saving it. Every reaction takes the page's referenceId, so all of them point at the
 * same reference. Saving the list is left to the caller.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoReactionAndUserListDto;
import com.syvavia.ekosdk.internal.api.dto.EkoReactorDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.model.EkoInternalReaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the users of a reaction page and turns its reactions into rows of its reference.
 */
public interface EkoInternalReactionMapper extends EkoObjectMapper<EkoReactionAndUserListDto, List<EkoInternalReaction>> {

    EkoInternalReactionMapper MAPPER = dto -> {
        // Users are inserted first, as a side effect of mapping, so they are already stored by the
        // time the caller saves the returned reactions.
        UserDatabase.get().userDao().insert(EkoUserMapper.MAPPER.map(dto.getUsers()));
        List<EkoInternalReaction> reactions = new ArrayList<>();
        for (EkoReactorDto reactor : dto.getReactions()) {
            EkoInternalReaction reaction = new EkoInternalReaction(reactor.getReactionId(), reactor.getReactionName(),
                    reactor.getUserId(), dto.getReferenceId(), reactor.getUserDisplayName());
            reaction.createdAt = reactor.getCreatedAt();
            reaction.updatedAt = reactor.getCreatedAt();
            reactions.add(reaction);
        }
        return reactions;
    };
}
