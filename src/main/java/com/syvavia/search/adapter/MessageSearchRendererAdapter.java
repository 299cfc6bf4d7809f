/*
 * Pages message search results across all chats for one query. The constructor requests the first
 * page, and getItem in the base class requests the next one when the last row is bound, skipping
 * as many results as the list holds. The observer accepts a reply only when its query text and
 * skip match, then updates the total, appends rows and refreshes the list. Errors go to the
 * total-matching stream.
 */
package com.syvavia.search.adapter;

import com.anotherdev.android.robospice.RoboSpice;
import com.syvavia.App.EkoSpiceManager;
import com.syvavia.rx.BaseObserver;
import com.syvavia.search.model.SearchMessageData;
import com.syvavia.search.model.SearchMessageResult;
import com.syvavia.search.model.SearchQuery;
import com.syvavia.search.request.SearchMessageRequest;
import com.google.common.base.Objects;
import com.pedrogomez.renderers.AdapteeCollection;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RendererBuilder;

import timber.log.Timber;

public class MessageSearchRendererAdapter extends SearchRendererAdapter<SearchMessageData> {

    public MessageSearchRendererAdapter(final RendererBuilder<SearchMessageData> rendererBuilder, final String query) {
        super(rendererBuilder, new ListAdapteeCollection<SearchMessageData>(), query);
        // The observer field is already initialized here, because instance initializers run right
        // after the super call.
        loadMore();
    }

    @Override
    protected void loadMore() {
        final int currentSize = getCollection().size();
        if (!isEmptyQuery() && currentSize < getTotalMatching()) {
            RoboSpice.with(EkoSpiceManager.get())
                    .execute(SearchMessageRequest.create(getQuery(), currentSize))
                    .first()
                    .subscribe(observer)
            ;
        } else if (isEmptyQuery()) {
            // No request is made for an empty query; publishing 0 still reports a count to
            // subscribers.
            setTotalMatching(0);
        }
    }

    private final BaseObserver<SearchMessageResult> observer = new BaseObserver<SearchMessageResult>() {
        @Override
        public void onNext(final SearchMessageResult searchMessagesResult) {
            final AdapteeCollection<SearchMessageData> collection = getCollection();
            final SearchQuery search = searchMessagesResult.getSearch();
            if (!Objects.equal(getQuery(), search.getText())) {
                final String message = String.format("query mismatch: search: %s return %s", getQuery(), search.getText());
                Timber.e(new Exception(message), message);
            } else {
                final int currentSize = collection.size();
                if (!Objects.equal(currentSize, search.getSkip())) {
                    final String message = String.format("current collection size mismatch: currentSize: %s skip %s", currentSize, search.getSkip());
                    Timber.e(new Exception(message), message);
                } else {
                    setTotalMatching(searchMessagesResult.getTotalMatching());
                    addAll(searchMessagesResult.getData());
                    notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onError(final Throwable e) {
            // onError ends the PublishSubject behind totalMatching(), so later setTotalMatching
            // calls reach no subscriber.
            setResultError(e);
            super.onError(e);
        }
    };

}
