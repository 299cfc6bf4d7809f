/*
 * Shows the All tab of the recents pager: chats from a Realm query, most recent activity first,
 * plus a create button. Dependencies are injected by a Dagger component built with this fragment;
 * presenter and config are not declared here but inherited. onViewCreated reveals the create
 * button, tints it, wires its click and hides it while the list scrolls down. onAccountChange
 * recomputes whether broadcasts are allowed, and each click of the create button passes that flag
 * to the sheet it opens.
 */
package com.syvavia.presentation.home.recent.pager.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.syvavia.App.EkoAnalytics
import com.syvavia.App.RealmLogger
import com.syvavia.Models.AccountDB
import com.syvavia.Models.GroupDB
import com.syvavia.Models.GroupType
import com.syvavia.api.EkoClientProperties
import com.syvavia.chatroom.model.Type
import com.syvavia.colorizer.ColorType
import com.syvavia.colorizer.Colorizer
import com.syvavia.config.EkoFeature
import com.syvavia.data.account.datastore.local.AccountLocalDataStoreImpl
import com.syvavia.data.account.datastore.remote.AccountRemoteDataStoreImpl
import com.syvavia.data.account.repository.AccountRepositoryImpl
import com.syvavia.domain.account.AccountNetworkObjectUC
import com.syvavia.domain.group.GroupRequest
import com.syvavia.eko.R
import com.syvavia.presentation.chatlist.ChatListRendererAdapter
import com.syvavia.presentation.chatlist.renderer.ChatListRendererBuilder
import com.syvavia.realm.NetworkDBGetter
import com.syvavia.recents.view.CreateChatSheetDialogFragment
import com.syvavia.util.realm.Accounts
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.common.collect.FluentIterable
import io.realm.RealmQuery
import io.realm.Sort

class RecentsListFragment : RecentPagerFragment() {

    override val titleResId: Int = R.string.general_all

    override val shouldBeAdded: Boolean = true

    /**
     * Built at construction. The collection comes from the base class, whose initialisation runs
     * before this property's.
     */
    override val adapter: ChatListRendererAdapter = ChatListRendererAdapter(ChatListRendererBuilder(), collection)

    override val chatType: Type = Type.ALL

    /**
     * A getter, so each access builds a fresh GroupRequest around a new Realm query, sorted by
     * lastActivity descending.
     */
    override val request: GroupRequest
        get() = GroupRequest(chatsRequest(), "lastActivity", Sort.DESCENDING)

    private var showBroadcast: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<FloatingActionButton>(R.id.createButton).visibility = View.VISIBLE

        applyColors()
        setupOnClicks()
        addScrollListener()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun injectDependencies() {
        DaggerRecentsListFragmentComponent.factory()
                .create(requireActivity().application, EkoClientProperties(), this)
                .inject(this)
    }

    private fun chatsRequest(): RealmQuery<GroupDB> {
        // Drops UNLOCK unless DISCOVER is enabled, the same rule as PinChatsGroupTypePredicate.
        // For example, types [X, UNLOCK] with DISCOVER off leave [X].
        val chatFilter = FluentIterable.from(chatType.toGroupTypes())
                .filter { GroupType.UNLOCK.apiKey != it || config.isFeatureEnabled(EkoFeature.DISCOVER) }
                .toList()
        // Keeps unarchived, joined, enabled, non-deleted groups whose type is in chatFilter, plus
        // announcements with at least one message. An announcement with zero messages appears only
        // if ANNOUNCEMENT is itself in chatFilter.
        return RealmLogger.getInstance().where(GroupDB::class.java)
                .equalTo("isArchived", false)
                .equalTo("isPartOfGroup", true)
                .equalTo("isEnabled", true)
                .equalTo("deleted", false)
                .beginGroup()
                .`in`("type", chatFilter.toTypedArray())
                .or().beginGroup()
                .equalTo("type", GroupType.ANNOUNCEMENT.apiKey)
                .greaterThan("totalMessageCount", 0)
                .endGroup()
                .endGroup()
    }

    override fun onAccountChange(accountDB: AccountDB) {
        val uc = AccountNetworkObjectUC(
                AccountRepositoryImpl(
                        AccountLocalDataStoreImpl(),
                        AccountRemoteDataStoreImpl()))

        // Reads the first stored network record and resolves it through the use case; the result
        // decides broadcast permission for this account.
        val getter = NetworkDBGetter.with().first()
        val db = uc.execute(getter)
        // Only the stored flag changes. A sheet already on screen keeps the value it was built
        // with, and the next click uses the new one.
        showBroadcast = Accounts.isBroadcastAllowed(accountDB, db)
    }

    private fun setupOnClicks() {
        // view!! holds here because this runs from onViewCreated.
        view!!.findViewById<FloatingActionButton>(R.id.createButton).setOnClickListener {
            EkoAnalytics.getInstance().sendEvent("[recents page] click create icon")
            // The sheet is shown in the manager that holds this fragment, not in its child
            // manager.
            CreateChatSheetDialogFragment.Builder()
                    .showBroadcast(showBroadcast)
                    .build().show(fragmentManager)
        }
    }

    private fun applyColors() {
        Colorizer.apply(ColorType.THEME_COLOR)
                .toImageTintList()
                .on(view!!.findViewById<FloatingActionButton>(R.id.createButton))
    }

    private fun addScrollListener() =
            view!!.findViewById<RecyclerView>(R.id.view_chat_list_recycler_view).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // A positive dy means the list moved toward later items, so the button hides.
                    // Zero or negative shows it, including the zero-distance callback RecyclerView
                    // sends after a layout.
                    if (dy > 0)
                        view!!.findViewById<FloatingActionButton>(R.id.createButton).hide()
                    else
                        view!!.findViewById<FloatingActionButton>(R.id.createButton).show()
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
}
