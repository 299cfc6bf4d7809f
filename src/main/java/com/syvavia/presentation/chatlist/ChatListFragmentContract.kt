/*
 * Declares the two sides of a chat list screen. The view exposes which chats to show, the query
 * for them and a lifecycle owner, and it takes rows and footer changes; lifecycle and scroll
 * events drive the presenter.
 */
package com.syvavia.presentation.chatlist

import com.syvavia.chatroom.model.Type
import com.syvavia.domain.group.GroupRequest
import com.trello.rxlifecycle3.LifecycleProvider

interface ChatListFragmentContract {

    interface View {
        val chatType: Type
        val request: GroupRequest
        val provider: LifecycleProvider<*>
        fun hideEmptyState()
        fun notifyDataSetChanged(items: List<Any>)
        fun showFooter(show: Boolean)
    }

    interface Presenter {
        fun onCreate()
        fun onResume()
        fun onScrolledToEnd(groupCount: Int)
    }
}
