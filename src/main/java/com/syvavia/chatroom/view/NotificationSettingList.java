/*
 * A chat list of all groups whose rows show notification settings. It keeps the last unsorted list
 * it received and shows a sorted copy, so setSortBy can re-sort without new data. Taps go from
 * each row's renderer to the listener held here.
 */
package com.syvavia.chatroom.view;

import android.content.Context;
import android.util.AttributeSet;

import com.syvavia.Models.GroupDB;
import com.syvavia.chatroom.model.SortBy;
import com.syvavia.chatroom.model.Type;
import com.syvavia.chatroom.view.adapter.NotificationSettingRenderer;
import com.syvavia.common.renderer.BaseRendererBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** The user's groups with their notification levels; a tap hands the group to the listener. */
public class NotificationSettingList extends ChatList {

    /**
     * Receives the tapped group; the renderer reads it from the list on each tap.
     */
    public interface OnClickListener {
        void onClick(GroupDB group);
    }

    private OnClickListener onClickListener;
    private SortBy sortBy;
    /**
     * The last unsorted list given to notifyDataSetChanged; null until the first one arrives.
     */
    private List<GroupDB> groups;

    public NotificationSettingList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    @Override
    public Type getType() {
        return Type.ALL;
    }

    @Override
    public SortBy getSortBy() {
        // Falls back to last activity until an order is set.
        return sortBy == null ? SortBy.LAST_ACTIVITY : sortBy;
    }

    /** Shows the groups in the given order. */
    public void setSortBy(SortBy sortBy) {
        this.sortBy = sortBy;
        // Before any data arrives there is nothing to re-sort; the order then applies to the first
        // list.
        if (groups != null) {
            notifyDataSetChanged(groups);
        }
    }

    @Override
    public void notifyDataSetChanged(List<GroupDB> data) {
        groups = new ArrayList<>(data);
        // Sorting a copy leaves both the caller's list and the stored groups in their given order.
        List<GroupDB> sorted = new ArrayList<>(data);
        Collections.sort(sorted, comparator(getSortBy()));
        super.notifyDataSetChanged(sorted);
    }

    private static Comparator<GroupDB> comparator(SortBy sortBy) {
        switch (sortBy) {
            case USER_COUNT:
                // Most users first: comparing b to a reverses the order, and a null count counts
                // as 0.
                return (a, b) -> Integer.compare(count(b), count(a));
            case NAME:
                // Case-insensitive A to Z; String.valueOf turns a null name into "null", which
                // sorts among the n's.
                return (a, b) -> String.valueOf(a.getName()).compareToIgnoreCase(String.valueOf(b.getName()));
            default:
                // Newest activity first, also for any other sort value.
                return (a, b) -> Long.compare(b.getLastActivity(), a.getLastActivity());
        }
    }

    private static int count(GroupDB group) {
        return group.getUserCount() == null ? 0 : group.getUserCount();
    }

    @Override
    public BaseRendererBuilder<GroupDB> getRendererBuilder() {
        return new BaseRendererBuilder<GroupDB>(Collections.singletonList(new NotificationSettingRenderer(this))) {
        };
    }
}
