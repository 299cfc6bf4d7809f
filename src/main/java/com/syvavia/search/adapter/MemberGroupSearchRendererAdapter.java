/*
 * Pages group member search results for one query and group id. The constructor requests the first
 * page only for a non-empty query, and further pages follow when the last row is bound. The
 * no-argument form uses an empty query and group id, so it never requests. Each accepted reply is
 * added to the collection, and its total and page are passed to setGroupUserDataMatching;
 * mismatched replies are logged and dropped.
 */
package com.syvavia.search.adapter;

import com.anotherdev.android.robospice.RoboSpice;
import com.syvavia.App.EkoSpiceManager;
import com.syvavia.Models.GroupUserDB;
import com.syvavia.rx.BaseObserver;
import com.syvavia.search.model.SearchNetworkContactsGroupResult;
import com.syvavia.search.model.SearchQuery;
import com.syvavia.search.request.SearchNetworkContactsGroupRequest;
import com.google.common.base.Objects;
import com.pedrogomez.renderers.AdapteeCollection;
import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RendererBuilder;

import timber.log.Timber;

public class MemberGroupSearchRendererAdapter extends SearchMemberGroupRendererAdapter<GroupUserDB> {

    public MemberGroupSearchRendererAdapter(final RendererBuilder<GroupUserDB> rendererBuilder) {
        this(rendererBuilder, "", "");
    }

    public MemberGroupSearchRendererAdapter(final RendererBuilder<GroupUserDB> rendererBuilder, final String query, final String queryGroupId) {
        super(rendererBuilder, new ListAdapteeCollection<GroupUserDB>(), query, queryGroupId);
        if (!isEmptyQuery()) {
            loadMore();
        }
    }

    @Override
    protected void loadMore() {
        // The skip sent is the size of getGroupUserDBList(), while onNext accepts a reply only
        // when its skip equals the collection's size. Paging therefore continues only while those
        // two counts agree.
        final int currentSize = getGroupUserDBList().size();
        if (!isEmptyQuery() && (currentSize < getTotalMatching())) {
            RoboSpice.with(EkoSpiceManager.get())
                    .execute(SearchNetworkContactsGroupRequest.create(getQuery(), currentSize, getQueryGroupId()))
                    .first()
                    .subscribe(observer)
            ;
        }
    }

    private final BaseObserver<SearchNetworkContactsGroupResult> observer = new BaseObserver<SearchNetworkContactsGroupResult>() {
        @Override
        public void onNext(final SearchNetworkContactsGroupResult searchResults) {
            final AdapteeCollection<GroupUserDB> collection = getCollection();
            final SearchQuery search = searchResults.getSearch();
            if (!Objects.equal(getQuery(), search.getText())) {
                final String message = String.format("query mismatch: search: %s return %s", getQuery(), search.getText());
                Timber.e(new Exception(message), message);
            } else {
                final int currentSize = collection.size();
                if (!Objects.equal(currentSize, search.getSkip())) {
                    final String message = String.format("current collection size mismatch: currentSize: %s skip %s", currentSize, search.getSkip());
                    Timber.e(new Exception(message), message);
                    // Returning here leaves the collection and the group data untouched for this
                    // reply.
                    return;
                }
                collection.addAll(searchResults.getData());
                // Runs after addAll, so the collection already includes this page when the total
                // and the data are passed on.
                setGroupUserDataMatching(searchResults.getTotalMatching(), searchResults.getData());
            }
        }

    };

}
