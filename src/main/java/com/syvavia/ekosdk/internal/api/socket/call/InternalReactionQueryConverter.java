/*
 * Extends the reaction query converter, passing its reference id, reference type and last mapped
 * reaction id through unchanged. It overrides only the mapper hook, so reaction-and-user results
 * map to a list of internal reactions.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.dto.EkoReactionAndUserListDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoInternalReactionMapper;
import com.syvavia.ekosdk.internal.api.mapper.EkoObjectMapper;
import com.syvavia.ekosdk.internal.data.model.EkoInternalReaction;

import java.util.List;

public class InternalReactionQueryConverter extends ReactionQueryConverter {
    public InternalReactionQueryConverter(String referenceId, String referenceType, String lastMapReactionId) {
        super(referenceId, referenceType, lastMapReactionId);
    }

    /**
     * Package-private hook, so only classes in this package can override or call it.
     */
    @Override
    EkoObjectMapper<EkoReactionAndUserListDto, List<EkoInternalReaction>> getMapper() {
        return EkoInternalReactionMapper.MAPPER;
    }
}
