/*
 * A RecyclerView renderer adapter for groups that takes its rows from a ChatListCollection and its
 * views from the given builder.
 */
package com.syvavia.chatroom.view.adapter;

import com.pedrogomez.renderers.RVRendererAdapter;
import com.syvavia.Models.GroupDB;
import com.syvavia.common.renderer.BaseRendererBuilder;

public class ChatListRendererAdapter extends RVRendererAdapter<GroupDB> {

    public ChatListRendererAdapter(BaseRendererBuilder<GroupDB> rendererBuilder, ChatListCollection collection) {
        super(rendererBuilder, collection);
    }
}
