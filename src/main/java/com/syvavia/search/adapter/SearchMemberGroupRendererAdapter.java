/*
 * Holds the state of a paged member search inside one group. The query is normalised once, and the
 * found members build up across pages. setGroupUserDataMatching appends a page and refreshes the
 * list. Asking for the last row calls loadMore, which subclasses override to fetch the next page.
 */
package com.syvavia.search.adapter;

import android.text.TextUtils;

import com.syvavia.Models.GroupUserDB;
import com.google.common.base.Strings;
import com.pedrogomez.renderers.AdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;
import com.pedrogomez.renderers.RendererBuilder;

import java.util.ArrayList;
import java.util.List;

/** Base for paged searches among one group's members: the trimmed query, the group, the members found and their total. */
public abstract class SearchMemberGroupRendererAdapter<T> extends RVRendererAdapter<T> {

    private final String query;
    private final String queryGroupId;
    private final List<GroupUserDB> groupUserDBList = new ArrayList<>();
    /**
     * MAX_VALUE stands until the first page arrives, so any check of loaded count against total
     * keeps loading.
     */
    private int totalMatching = Integer.MAX_VALUE;

    protected SearchMemberGroupRendererAdapter(RendererBuilder<T> rendererBuilder, AdapteeCollection<T> collection,
                                               String query, String queryGroupId) {
        super(rendererBuilder, collection);
        // null becomes "" and then whitespace is trimmed. Example: "  ann " gives "ann", and "   "
        // gives "", which makes isEmptyQuery true.
        this.query = Strings.nullToEmpty(query).trim();
        this.queryGroupId = queryGroupId;
    }

    public boolean isEmptyQuery() {
        return TextUtils.isEmpty(query);
    }

    public String getQuery() {
        return query;
    }

    public String getQueryGroupId() {
        return queryGroupId;
    }

    public int getTotalMatching() {
        return totalMatching;
    }

    public List<GroupUserDB> getGroupUserDBList() {
        return groupUserDBList;
    }

    public void setGroupUserDataMatching(int totalMatching, List<GroupUserDB> data) {
        this.totalMatching = totalMatching;
        // Pages are appended with no removal of duplicates, so passing the same page twice lists
        // its members twice.
        groupUserDBList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public T getItem(int position) {
        // Each request for the last position calls loadMore again, so it can run more than once
        // for a single page.
        if (position == getItemCount() - 1) {
            loadMore();
        }
        return super.getItem(position);
    }

    /**
     * Does nothing by default; paging only happens when a subclass overrides it.
     */
    protected void loadMore() {
    }
}
