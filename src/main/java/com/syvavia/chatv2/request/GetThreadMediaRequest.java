/*
 * Thread variant of MediaMessagesRequest: the thread GET_MEDIA action with the thread id first;
 * paging and the media kind key follow as in the base class.
 */
package com.syvavia.chatv2.request;

import com.syvavia.Stream.requests.ThreadRequestAction;
import com.syvavia.chatv2.model.MediaType;

public class GetThreadMediaRequest extends MediaMessagesRequest {

    private GetThreadMediaRequest(String threadId, int skip, int limit, MediaType mediaType) {
        super(ThreadRequestAction.GET_MEDIA, threadId, skip, limit, mediaType);
    }

    public static GetThreadMediaRequest create(String threadId, int skip, int limit, MediaType mediaType) {
        return new GetThreadMediaRequest(threadId, skip, limit, mediaType);
    }
}
