/*
 * Group variant of MediaMessagesRequest: the group GET_MEDIA action with the group id as first
 * parameter; the base class stores the returned messages.
 */
package com.syvavia.chatv2.request;

import com.syvavia.Stream.requests.GroupRequestAction;
import com.syvavia.chatv2.model.MediaType;

public class GetGroupMediaRequest extends MediaMessagesRequest {

    private GetGroupMediaRequest(String groupId, int skip, int limit, MediaType mediaType) {
        super(GroupRequestAction.GET_MEDIA, groupId, skip, limit, mediaType);
    }

    public static GetGroupMediaRequest create(String groupId, int skip, int limit, MediaType mediaType) {
        return new GetGroupMediaRequest(groupId, skip, limit, mediaType);
    }
}
