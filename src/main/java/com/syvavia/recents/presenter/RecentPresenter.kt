/*
 * Drives the recent screen. On view creation it registers socket-data and connection-state
 * observers and builds a pager showing one recents page. On the first processed socket entry, it
 * swaps in the chat, hub and workspace pages that qualify, and sets socketConnectedBefore so the
 * swap is gated afterwards.
 */
package com.syvavia.recents.presenter

import androidx.lifecycle.LifecycleOwner
import com.syvavia.eko.Activities.ConnectionStateController
import com.syvavia.eko.Activities.SocketDataReceivedController
import com.syvavia.presentation.home.recent.pager.RecentPagerAdapter
import com.syvavia.presentation.home.recent.pager.fragment.ChatsListFragment
import com.syvavia.presentation.home.recent.pager.fragment.HubsListFragment
import com.syvavia.presentation.home.recent.pager.fragment.RecentPagerFragment
import com.syvavia.presentation.home.recent.pager.fragment.RecentsListFragment
import com.syvavia.presentation.home.recent.pager.fragment.WorkspacesListFragment
import com.syvavia.recents.adapter.ConnectionStatePresenter
import com.syvavia.recents.adapter.SocketDataPresenter
import org.json.JSONObject

class RecentPresenter(
        val view: RecentView
) : SocketDataPresenter, ConnectionStatePresenter {
    /**
     * Starts false and becomes true after the first page swap.
     */
    override var socketConnectedBefore: Boolean = false
    /**
     * Read during construction, so the view must already supply its owner.
     */
    override val lifecycleOwner: LifecycleOwner = view.getOwnerLifecycle()

    /**
     * Both controllers receive this presenter as their callback target.
     */
    override val socketListener: SocketDataReceivedController = SocketDataReceivedController(this)
    override val connectionStateListener: ConnectionStateController = ConnectionStateController(this)

    private lateinit var pagerAdapter: RecentPagerAdapter

    fun onViewCreated() {
        observeWhenSocketDataIsProcessed()
        observeConnectionStateChanges()

        // onSocketEntryDataProcessed uses this lateinit adapter, so onViewCreated must run before
        // socket data is handled.
        pagerAdapter = RecentPagerAdapter(view.getContext(), view.fragmentManager())
        view.refreshViews()
        // Tabs are bound to the adapter before any page is added; the recents page then fills it.
        view.refreshTabs(pagerAdapter)
        pagerAdapter.updatePages(defaultFragments())
    }

    fun onResume() {

    }
    /**
     * Views refresh on every processed entry; the page replacement is gated by connectedBefore().
     */
    override fun onSocketEntryDataProcessed(data: JSONObject) {
        view.refreshViews()
        if (!connectedBefore()) {
            pagerAdapter.updatePages(deprecatedFragments())
            socketConnectedBefore = true
        }
    }

    private fun defaultFragments(): MutableList<RecentPagerFragment> {
        return mutableListOf(RecentsListFragment())
    }

    /**
     * Keeps only fragments whose shouldBeAdded is true, e.g. chats alone gives one page, none
     * gives an empty list.
     */
    private fun deprecatedFragments(): MutableList<RecentPagerFragment> {
        return listOf(
                ChatsListFragment(),
                HubsListFragment(),
                WorkspacesListFragment()
        ).filter { it.shouldBeAdded }
                .toMutableList()
    }
}
