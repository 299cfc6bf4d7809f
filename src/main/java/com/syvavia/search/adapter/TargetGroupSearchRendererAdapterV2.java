/*
 * Pages message search results for a target group chat into a renderer list adapter, sending a
 * SearchTargetGroupChatRequestV2 for each page. Construction fetches the first page, and loadMore
 * asks for the next one using the loaded item count as the skip offset. A single observer field
 * handles every reply. It keeps the page only if the reply's query text and skip still equal the
 * adapter's current query and size, then updates the total, appends the items and notifies the
 * list.
 */
package com.syvavia.search.adapter;

import com.anotherdev.android.robospice.RoboSpice;
import com.syvavia.App.EkoSpiceManager;
import com.syvavia.rx.BaseObserver;
import com.syvavia.search.model.SearchMessageData;
import com.syvavia.search.model.SearchMessageResult;
import com.syvavia.search.model.SearchQuery;
import com.syvavia.search.request.SearchTargetGroupChatRequestV2;
import com.google.common.base.Objects;
import com.pedrogomez.renderers.AdapteeCollection;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RendererBuilder;

import timber.log.Timber;

public class TargetGroupSearchRendererAdapterV2 extends SearchRendererAdapter<SearchMessageData> {

    public TargetGroupSearchRendererAdapterV2(
            RendererBuilder<SearchMessageData> renderer,
            String initialQuery) {
        super(renderer, new ListAdapteeCollection<SearchMessageData>(), initialQuery);
        loadMore();
    }

    @Override
    protected void loadMore() {
        AdapteeCollection<SearchMessageData> collection = getCollection();
        int currentSize = collection.size();

        // No request goes out once the loaded count reaches the total, so with 45 of 45 loaded a
        // call does nothing.
        if (!isEmptyQuery() && currentSize < getTotalMatching()) {
            SearchTargetGroupChatRequestV2 request = SearchTargetGroupChatRequestV2.create(getQuery(), currentSize);

            RoboSpice
                    .with(EkoSpiceManager.get())
                    .execute(request)
                    .first()
                    .subscribe(observer);
        } else if (isEmptyQuery()) {
            // For an empty query the total is set to zero and nothing is requested.
            setTotalMatching(0);
        }
    }

    private final BaseObserver<SearchMessageResult> observer = new BaseObserver<SearchMessageResult>() {
        @Override
        public void onNext(SearchMessageResult searchInAppResult) {
            AdapteeCollection<SearchMessageData> collection = getCollection();

            SearchQuery searchRequest = searchInAppResult.getSearch();
            // Replies for an earlier query, such as one sent before the latest keystroke, are
            // logged with an exception and ignored.
            if (!Objects.equal(getQuery(), searchRequest.getText())) {
                String err = String.format("query mismatch: search: %s return %s", getQuery(), searchRequest.getText());
                Timber.e(new Exception(err), err);
                return;
            }

            int currentSize = collection.size();
            if (!Objects.equal(currentSize, searchRequest.getSkip())) {
                String err = String.format("current collection size mismatch: currentSize: %s skip %s", currentSize, searchRequest.getSkip());
                Timber.e(new Exception(err), err);
                return;
            }

            setTotalMatching(searchInAppResult.getTotalMatching());
            addAll(searchInAppResult.getData());
            notifyDataSetChanged();
        }
    };
}
