/*
 * Base for the recents tabs. Each tab lists the groups of its chatType through the shared chat
 * list screen, wires its dependencies through the chat list component, and watches the stored
 * account so subclasses can react in onAccountChange.
 */
package com.syvavia.presentation.home.recent.pager.fragment

import android.os.Bundle
import android.view.View
import com.syvavia.App.RealmLogger
import com.syvavia.Models.AccountDB
import com.syvavia.Models.GroupDB
import com.syvavia.api.EkoClientProperties
import com.syvavia.domain.group.GroupRequest
import com.syvavia.presentation.chatlist.ChatListFragment
import com.syvavia.presentation.chatlist.ChatListRendererAdapter
import com.syvavia.presentation.chatlist.DaggerChatListFragmentComponent
import com.syvavia.presentation.chatlist.renderer.ChatListRendererBuilder
import com.syvavia.rx.ErrorConsumer
import com.syvavia.rxlifecycle.extension.untilLifecycleEnd
import io.realm.Sort

/** A tab of the recents pager: the chats of its type, latest activity first. */
abstract class RecentPagerFragment : ChatListFragment() {

    abstract val titleResId: Int

    /**
     * Whether the pager includes this tab; subclasses may compute it on each read.
     */
    abstract val shouldBeAdded: Boolean

    override val adapter: ChatListRendererAdapter = ChatListRendererAdapter(ChatListRendererBuilder(), collection)

    /**
     * A getter, so each access builds a new query. It keeps groups that are enabled, not archived,
     * not deleted and joined, and whose type is any group type that chatType maps to.
     */
    override val request: GroupRequest
        get() = GroupRequest(RealmLogger.getInstance().where(GroupDB::class.java)
                .equalTo("isArchived", false)
                .equalTo("isPartOfGroup", true)
                .equalTo("isEnabled", true)
                .equalTo("deleted", false)
                .`in`("type", chatType.toGroupTypes().toTypedArray()), "lastActivity", Sort.DESCENDING)

    override fun injectDependencies() {
        DaggerChatListFragmentComponent.factory()
                .create(requireActivity().application, EkoClientProperties(), this)
                .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the first account is passed on, and only once the results are non-empty. Each later
        // change to the results calls onAccountChange again until untilLifecycleEnd stops it.
        RealmLogger.getInstance().where(AccountDB::class.java).findAllAsync().asFlowable()
                .filter { it.isNotEmpty() }
                .map { it.first()!! }
                .untilLifecycleEnd(this)
                .subscribe({ onAccountChange(it) }, ErrorConsumer())
    }

    open fun onAccountChange(accountDB: AccountDB) {}
}
