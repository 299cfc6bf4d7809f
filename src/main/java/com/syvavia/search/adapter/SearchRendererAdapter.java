/*
 * Base for paged search lists. It stores the trimmed query, the number of server matches and a
 * subject that publishes each new total or an error. getItem calls loadMore whenever the last
 * position is requested, and subclasses override loadMore to fetch the next page.
 */
package com.syvavia.search.adapter;

import android.text.TextUtils;

import com.google.common.base.Strings;
import com.pedrogomez.renderers.AdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;
import com.pedrogomez.renderers.RendererBuilder;

import rx.Observable;
import rx.subjects.PublishSubject;

public abstract class SearchRendererAdapter<ITEM> extends RVRendererAdapter<ITEM> {

    private final String query;
    private final boolean emptyQuery;
    /**
     * Starts at Integer.MAX_VALUE so that the first size-below-total check passes before any reply
     * arrives.
     */
    private int totalMatching = Integer.MAX_VALUE;

    /**
     * A PublishSubject keeps no value, so subscribers that arrive after a total was set miss it.
     */
    private PublishSubject<Integer> totalMatchingSubject = PublishSubject.create();

    protected SearchRendererAdapter(final RendererBuilder<ITEM> rendererBuilder, final AdapteeCollection<ITEM> collection, final String query) {
        super(rendererBuilder, collection);
        // Null becomes empty and surrounding whitespace is trimmed, so a query of "  " counts as
        // empty.
        this.query = Strings.nullToEmpty(query).trim();
        this.emptyQuery = TextUtils.isEmpty(this.query);
    }

    public String getQuery() {
        return query;
    }

    public boolean isEmptyQuery() {
        return emptyQuery;
    }

    protected int getTotalMatching() {
        return totalMatching;
    }

    protected void setTotalMatching(final int totalMatching) {
        this.totalMatching = totalMatching;
        totalMatchingSubject.onNext(this.totalMatching);
    }

    protected void setResultError(final Throwable e) {
        totalMatchingSubject.onError(e);
    }

    public Observable<Integer> totalMatching() {
        return totalMatchingSubject;
    }

    @Override
    public ITEM getItem(final int position) {
        // Reaching the last item triggers loading of the next page
        if (shouldLoadMoreItem(position)) {
            loadMore();
        }

        return super.getItem(position);
    }

    protected boolean shouldLoadMoreItem(int position) {
        return position == (getItemCount() - 1);
    }

    protected void loadMore() {
    }

}
