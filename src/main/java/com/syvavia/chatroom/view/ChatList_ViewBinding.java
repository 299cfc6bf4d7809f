/*
 * Binds ChatList's recycler view and empty view fields to their children by resource id, and
 * clears them on unbind.
 */
package com.syvavia.chatroom.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavia.recents.view.ChatEmptyView;
import com.ekocustom.cppc.R;

public class ChatList_ViewBinding implements Unbinder {
    private ChatList target;

    /**
     * Uses the target itself as the root to search for child views.
     */
    public ChatList_ViewBinding(ChatList target) {
        this(target, target);
    }

    public ChatList_ViewBinding(ChatList target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.view_chat_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.view_chat_list_empty_view, "field 'emptyView'", ChatEmptyView.class);
    }

    @Override
    public void unbind() {
        ChatList target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyView = null;
    }
}
