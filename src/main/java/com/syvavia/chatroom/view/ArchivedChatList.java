/*
 * Specialises the chat list by overriding three hooks: its presenter is the archived-chat
 * presenter tied to this view's lifecycle, its type is every type, and its rows use the group
 * renderer.
 */
package com.syvavia.chatroom.view;

import android.content.Context;
import android.util.AttributeSet;

import com.syvavia.Models.GroupDB;
import com.syvavia.chatroom.model.Type;
import com.syvavia.chatroom.presenter.ArchivedChatListPresenter;
import com.syvavia.chatroom.presenter.ChatListPresenter;
import com.syvavia.common.renderer.BaseRendererBuilder;
import com.syvavia.recents.renderer.GroupRendererBuilder;
import com.syvavia.rxlifecycle.extension.ViewKt;

/** The archived chats of every type. */
public class ArchivedChatList extends ChatList {

    public ArchivedChatList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ChatListPresenter getChatListPresenter() {
        // A new presenter is built on each call, bound to this view and to a lifecycle provider
        // derived from it.
        return new ArchivedChatListPresenter(this, ViewKt.lifecycleProviderFromView(this));
    }

    @Override
    public Type getType() {
        return Type.ALL;
    }

    @Override
    public BaseRendererBuilder<GroupDB> getRendererBuilder() {
        return new GroupRendererBuilder();
    }
}
