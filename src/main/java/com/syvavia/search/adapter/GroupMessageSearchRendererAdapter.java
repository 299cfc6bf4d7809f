/*
 * Pages message search results inside one group for a query. Each request carries the query, the
 * group id and the number of rows already held as the skip. The constructor fetches the first
 * page, and later pages follow when getItem reaches the last row. A reply is added only when its
 * query text and skip match the adapter, so out-of-order or repeated replies never duplicate rows.
 * An empty query publishes a total of 0, and errors are not forwarded to the total stream.
 */
package com.syvavia.search.adapter;

import com.anotherdev.android.robospice.RoboSpice;
import com.syvavia.App.EkoSpiceManager;
import com.syvavia.rx.BaseObserver;
import com.syvavia.search.model.SearchMessageData;
import com.syvavia.search.model.SearchMessageResult;
import com.syvavia.search.model.SearchQuery;
import com.syvavia.search.request.GroupSearchMessageRequest;
import com.google.common.base.Objects;
import com.pedrogomez.renderers.AdapteeCollection;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RendererBuilder;

import timber.log.Timber;

public class GroupMessageSearchRendererAdapter extends SearchRendererAdapter<SearchMessageData> {

    private final String groupId;

    public GroupMessageSearchRendererAdapter(final RendererBuilder<SearchMessageData> rendererBuilder, final String query, final String groupId) {
        super(rendererBuilder, new ListAdapteeCollection<SearchMessageData>(), query);
        // Assigned before loadMore, which builds the request with groupId.
        this.groupId = groupId;
        loadMore();
    }

    @Override
    protected void loadMore() {
        final int currentSize = getCollection().size();
        // The first call always passes, because the total starts at Integer.MAX_VALUE; afterwards
        // requests stop once the row count reaches the reply's total.
        if (!isEmptyQuery() && currentSize < getTotalMatching()) {
            RoboSpice.with(EkoSpiceManager.get())
                    .execute(GroupSearchMessageRequest.create(getQuery(), currentSize, groupId))
                    .first()
                    .subscribe(observer)
            ;
        } else if (isEmptyQuery()) {
            setTotalMatching(0);
        }
    }

    private final BaseObserver<SearchMessageResult> observer = new BaseObserver<SearchMessageResult>() {
        @Override
        public void onNext(final SearchMessageResult searchMessageResult) {
            final AdapteeCollection<SearchMessageData> collection = getCollection();
            final SearchQuery search = searchMessageResult.getSearch();
            if (!Objects.equal(getQuery(), search.getText())) {
                final String message = String.format("query mismatch: search: %s return %s", getQuery(), search.getText());
                Timber.e(new Exception(message), message);
            } else {
                final int currentSize = collection.size();
                // Example: after 20 rows are added, a repeated reply still carrying skip 0 fails
                // this check and is dropped.
                if (!Objects.equal(currentSize, search.getSkip())) {
                    final String message = String.format("current collection size mismatch: currentSize: %s skip %s", currentSize, search.getSkip());
                    Timber.e(new Exception(message), message);
                } else {
                    setTotalMatching(searchMessageResult.getTotalMatching());
                    addAll(searchMessageResult.getData());
                    notifyDataSetChanged();
                }
            }
        }
    };

}
