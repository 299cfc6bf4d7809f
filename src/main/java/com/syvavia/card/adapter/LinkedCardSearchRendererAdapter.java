/*
 * Pages card search results for linking, leaving out the card given at construction from every
 * request. Each loadMore asks for the next page at the current item count and appends the single
 * reply only if its query text and skip still match the adapter's state.
 */
package com.syvavia.card.adapter;

import com.anotherdev.android.robospice.RoboSpice;
import com.syvavia.App.EkoSpiceManager;
import com.syvavia.card.model.SearchCardResult;
import com.syvavia.card.request.SearchCardRequest;
import com.syvavia.rx.BaseObserver;
import com.syvavia.search.adapter.SearchRendererAdapter;
import com.syvavia.search.model.SearchQuery;
import com.syvavia.search.request.SearchRequest;
import com.google.common.base.Objects;
import com.pedrogomez.renderers.AdapteeCollection;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RendererBuilder;

import timber.log.Timber;

public class LinkedCardSearchRendererAdapter extends SearchRendererAdapter<CardSearchResultData> {

    private String cardId;

    public LinkedCardSearchRendererAdapter(RendererBuilder<CardSearchResultData> rendererBuilder,
                                           String query, String cardId) {
        super(rendererBuilder, new ListAdapteeCollection<CardSearchResultData>(), query);
        this.cardId = cardId;
        // Loads at construction even for an empty query, since neither the constructor nor
        // loadMore checks isEmptyQuery.
        loadMore();
    }

    @Override
    protected void loadMore() {
        int currentSize = getCollection().size();
        // Keeps requesting while fewer items are held than the last reported total; once 45 items
        // of a total of 45 are held, loading stops.
        if (currentSize < getTotalMatching()) {
            RoboSpice.with(EkoSpiceManager.get())
                    .execute(getRequest(currentSize))
                    .first()
                    .subscribe(observer);
        }
    }

    private final BaseObserver<SearchCardResult> observer = new BaseObserver<SearchCardResult>() {
        @Override
        public void onNext(SearchCardResult result) {
            AdapteeCollection<CardSearchResultData> list = getCollection();
            SearchQuery search = result.getSearch();

            if (!Objects.equal(getQuery(), search.getText())) {
                String message = String.format("query mismatch: search: %s return %s", getQuery(), search.getText());
                Timber.e(new Exception(message), message);
                return;
            }

            int currentSize = list.size();
            // A reply whose skip differs from the current size, such as one for skip 0 arriving
            // after 20 items were added, is logged and dropped.
            if (!Objects.equal(currentSize, search.getSkip())) {
                String message = String.format("current collection size mismatch: currentSize: %s skip %s", currentSize, search.getSkip());
                Timber.e(new Exception(message), message);
                return;
            }

            setTotalMatching(result.getTotalMatching());

            list.addAll(result.getData());
            LinkedCardSearchRendererAdapter.this.notifyDataSetChanged();
        }
    };


    protected SearchRequest<SearchCardResult> getRequest(int skip) {
        return new SearchCardRequest.Builder()
                .setQuery(getQuery())
                .setSkip(skip)
                .setExcludeCardId(this.cardId)
                .build();
    }

}
