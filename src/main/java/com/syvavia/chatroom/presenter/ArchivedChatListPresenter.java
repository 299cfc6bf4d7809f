/*
 * The group list is narrowed to archived chats in two places: the server page request and the
 * local Realm query. Paging, footers and diff forwarding are inherited unchanged from
 * ChatListPresenter, which calls these two overrides.
 */
package com.syvavia.chatroom.presenter;

import com.syvavia.chatroom.model.ChatListData;
import com.syvavia.chatroom.view.ChatListView;
import com.syvavia.realm.GroupDBGetter;
import com.syvavia.rxlifecycle.extension.ViewEvent;
import com.trello.rxlifecycle3.LifecycleProvider;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Flowable;

public class ArchivedChatListPresenter extends ChatListPresenter {

    public ArchivedChatListPresenter(
            ChatListView view,
            LifecycleProvider<ViewEvent> lifecycleProvider
    ) {
        super(view, lifecycleProvider);
    }

    @Override
    protected Flowable<Boolean> load(int offset, int limit) {
        // The request goes through the archived variant, so server pages contain archived groups;
        // the result is bridged from RxJava 1 to a v2 Flowable.
        return RxJavaInterop.toV2Flowable(ChatListData.queryArchived(getTypes(), offset, limit, getView().getSortBy()));
    }

    @Override
    protected GroupDBGetter getGroupQuery(String[] types) {
        // Unlike the parent query, this one requires isArchived true and applies no isEnabled
        // filter, so disabled archived groups still appear.
        return GroupDBGetter.with()
                ._idNotEqualTo(getView().getExcludedGroupId())
                .typeIn(types)
                .isArchivedEqualTo(true)
                .isPartOfGroupEqualTo(true)
                .deletedEqualTo(false)
                .userCountGreaterThan(getView().getMinUserCount())
                .groupUserCountGreaterThan(getView().getMinGroupUserCount())
                .acceptEmpty();
    }
}
