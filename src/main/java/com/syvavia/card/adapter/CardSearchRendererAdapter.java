/*
 * Pages card search results into a list adapter: each load asks the server for the next page,
 * starting at the current item count, and appends the single reply only if it still matches the
 * current query and offset. The group id and archived flag given at construction go into every
 * request that getRequest builds, and subclasses may replace getRequest to send a different
 * search. Loading starts in the constructor for a non-empty query and again on each loadMore call.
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

public class CardSearchRendererAdapter extends SearchRendererAdapter<CardSearchResultData> {

    private String groupId;
    private boolean isArchived;

    public CardSearchRendererAdapter(RendererBuilder<CardSearchResultData> rendererBuilder,
                                     String query, String groupId, boolean isArchived) {
        super(rendererBuilder, new ListAdapteeCollection<CardSearchResultData>(), query);
        this.groupId = groupId;
        this.isArchived = isArchived;
        if (!isEmptyQuery()) {
            // Runs after the field initializers, so observer is already set when the first request
            // subscribes to it.
            loadMore();
        }
    }

    @Override
    protected void loadMore() {
        int currentSize = getCollection().size();
        // Asks for more only while fewer items are held than the total reported; with 20 held and
        // a total of 45, the next request skips 20.
        if (!isEmptyQuery() && currentSize < getTotalMatching()) {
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
            // A reply is accepted only if its skip equals the current size, so a late page for an
            // earlier offset (skip 0 after 20 items are held) is dropped instead of being appended
            // twice.
            if (!Objects.equal(currentSize, search.getSkip())) {
                String message = String.format("current collection size mismatch: currentSize: %s skip %s", currentSize, search.getSkip());
                Timber.e(new Exception(message), message);
                return;
            }

            setTotalMatching(result.getTotalMatching());

            list.addAll(result.getData());
            CardSearchRendererAdapter.this.notifyDataSetChanged();
        }
    };


    protected SearchRequest<SearchCardResult> getRequest(int skip) {
        return new SearchCardRequest.Builder()
                .setQuery(getQuery())
                .setSkip(skip)
                .setGroupId(groupId)
                .setIsArchived(isArchived)
                .build();
    }

}
