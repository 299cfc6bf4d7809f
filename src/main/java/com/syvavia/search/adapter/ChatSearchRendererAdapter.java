/*
 * Pages chat search results for one query into the list. The constructor asks for the first page,
 * and the base class's getItem asks for the next one when the last row is bound. Each request
 * skips as many results as the list already holds. The observer appends a page only when its query
 * text and skip match the adapter's current state, and it forwards errors to the total-matching
 * stream.
 */
package com.syvavia.search.adapter;

import com.anotherdev.android.robospice.RoboSpice;
import com.syvavia.App.EkoSpiceManager;
import com.syvavia.rx.BaseObserver;
import com.syvavia.search.model.SearchMessageData;
import com.syvavia.search.model.SearchMessageResult;
import com.syvavia.search.model.SearchQuery;
import com.syvavia.search.request.SearchChatRequest;
import com.google.common.base.Objects;
import com.pedrogomez.renderers.AdapteeCollection;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RendererBuilder;

import timber.log.Timber;

public class ChatSearchRendererAdapter extends SearchRendererAdapter<SearchMessageData> {

    public ChatSearchRendererAdapter(final RendererBuilder<SearchMessageData> rendererBuilder, final String query) {
        super(rendererBuilder, new ListAdapteeCollection<SearchMessageData>(), query);
        // observer is already set here, because field initializers run right after the super call
        // and before the rest of this body.
        loadMore();
    }

    @Override
    protected void loadMore() {
        final int currentSize = getCollection().size();
        if (!isEmptyQuery() && currentSize < getTotalMatching()) {
            RoboSpice.with(EkoSpiceManager.get())
                    .execute(SearchChatRequest.create(getQuery(), currentSize))
                    .first()
                    .subscribe(observer)
            ;
        } else if (isEmptyQuery()) {
            // An empty query never reaches the network, and publishing 0 still gives
            // totalMatching() subscribers a count.
            setTotalMatching(0);
        }
    }

    private final BaseObserver<SearchMessageResult> observer = new BaseObserver<SearchMessageResult>() {
        @Override
        public void onNext(final SearchMessageResult searchChatResult) {
            final AdapteeCollection<SearchMessageData> collection = getCollection();
            final SearchQuery search = searchChatResult.getSearch();
            if (!Objects.equal(getQuery(), search.getText())) {
                final String message = String.format("query mismatch: search: %s return %s", getQuery(), search.getText());
                Timber.e(new Exception(message), message);
            } else {
                final int currentSize = collection.size();
                // Example: with 20 rows shown, a late reply with skip 0 would duplicate the first
                // page, so it is logged and dropped.
                if (!Objects.equal(currentSize, search.getSkip())) {
                    final String message = String.format("current collection size mismatch: currentSize: %s skip %s", currentSize, search.getSkip());
                    Timber.e(new Exception(message), message);
                } else {
                    setTotalMatching(searchChatResult.getTotalMatching());
                    addAll(searchChatResult.getData());
                    notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onError(final Throwable e) {
            setResultError(e);
            super.onError(e);
        }
    };

}
