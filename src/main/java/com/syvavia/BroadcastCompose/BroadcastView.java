/*
 * The screen operations the compose presenter calls: one-time setup, post-button and loading
 * state, whole-list refreshes, fine-grained range updates, and the final send with the chosen
 * names and ids.
 */
package com.syvavia.BroadcastCompose;

import com.syvavia.BroadcastCompose.model.BroadcastGroup;

import java.util.List;

public interface BroadcastView {
    void initToolbar();

    void initRecyclerView();

    void setEnabled(boolean enabled);

    void showLoadingState(boolean loading);

    void notifyDataSetChanged(List<BroadcastGroup> groups);

    void rangeInserted(int offset, int length);

    void rangeRemoved(int offset, int length);

    void moved(int fromPosition, int toPosition);

    void rangeChanged(int position, int length, Object payload);

    void send(List<CharSequence> names, List<CharSequence> ids);
}
