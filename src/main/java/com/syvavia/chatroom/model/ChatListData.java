/*
 * Pages of chat groups are fetched from the server through RoboSpice and surface as a single-value
 * Observable of the request's Boolean result. Archived and non-archived queries differ only in the
 * flag passed to NewGroupQueryRequest and in whether the retry count can be chosen.
 */
package com.syvavia.chatroom.model;

import com.anotherdev.android.robospice.RoboSpice;
import com.syvavia.App.EkoSpiceManager;
import com.syvavia.chatroom.model.request.NewGroupQueryRequest;
import com.octo.android.robospice.retry.DefaultRetryPolicy;

import rx.Observable;

public class ChatListData {

    public static Observable<Boolean> query(String[] type, long offset, long limit, SortBy sortBy, int retryCount) {
        NewGroupQueryRequest request = NewGroupQueryRequest.create(type, offset, limit, sortBy, false);
        // RoboSpice's DefaultRetryPolicy takes retry count, delay in milliseconds and backoff
        // multiplier; a multiplier of 1.0 keeps every retry at a flat 2500 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(retryCount, 2500, 1.0f));
        // first() completes the stream after the first emitted result.
        return RoboSpice
                .with(EkoSpiceManager.get())
                .execute(request)
                .first();
    }

    /**
     * Defaults to three retries, the same count queryArchived uses.
     */
    public static Observable<Boolean> query(String[] type, long offset, long limit, SortBy sortBy){
        return query(type, offset, limit, sortBy, 3);
    }

    public static Observable<Boolean> queryArchived(String[] type, long offset, long limit, SortBy sortBy) {
        NewGroupQueryRequest request = NewGroupQueryRequest.create(type, offset, limit, sortBy, true);
        request.setRetryPolicy(new DefaultRetryPolicy(3, 2500, 1.0f));
        return RoboSpice
                .with(EkoSpiceManager.get())
                .execute(request)
                .first();
    }
}
