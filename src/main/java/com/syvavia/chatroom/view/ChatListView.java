/*
 * Calls for building a group list view, reading its query settings (type, sort order, an excluded
 * group id, minimum user counts) and its renderer builder, and applying either a whole new list or
 * ranged insert, remove, move and change updates to its rows.
 */
package com.syvavia.chatroom.view;

import com.syvavia.Models.GroupDB;
import com.syvavia.chatroom.model.SortBy;
import com.syvavia.chatroom.model.Type;
import com.syvavia.common.renderer.BaseRendererBuilder;

import java.util.List;

/** A paged list of the user's groups. */
public interface ChatListView {

    void inflateView();

    void initRecyclerView();

    void initEmptyView(Type type);

    Type getType();

    SortBy getSortBy();

    String getExcludedGroupId();

    int getMinUserCount();

    int getMinGroupUserCount();

    BaseRendererBuilder<GroupDB> getRendererBuilder();

    void setEmptyStateShown(boolean isShown);

    void notifyDataSetChanged(List<GroupDB> data);

    void rangeInserted(int positionStart, int itemCount);

    void rangeRemoved(int positionStart, int itemCount);

    void moved(int fromPosition, int toPosition);

    void rangeChanged(int positionStart, int itemCount, Object payload);

    void setChanged();
}
