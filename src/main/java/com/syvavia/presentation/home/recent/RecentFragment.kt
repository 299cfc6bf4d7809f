/*
 * Hosts the recents screen: a ViewPager of tabs plus an options menu for notifications, archived
 * chats and home search. A RecentPresenter, given this fragment as its RecentView, receives the
 * view-created and resume events. It calls back through refreshTabs to install a pager adapter and
 * through refreshViews to reapply the search-visibility preference. The fragment also hands the
 * presenter its lifecycle owner, its Rx lifecycle provider and its child fragment manager.
 */
package com.syvavia.presentation.home.recent

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter

import com.syvavia.App.EkoFragmentV2
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper
import com.syvavia.eko.Activities.BlockNotificationActivity
import com.syvavia.eko.R
import com.syvavia.eko.Utils.NotificationsUtils
import com.syvavia.eko.intent.OpenArchiveChatIntent
import com.syvavia.eko.intent.OpenNotificationIntent
import com.syvavia.recents.presenter.RecentPresenter
import com.syvavia.recents.presenter.RecentView
import com.syvavia.search.intent.HomeSearchIntent
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.FragmentEvent
import androidx.viewpager.widget.ViewPager

class RecentFragment : EkoFragmentV2(), RecentView {

    private val presenter: RecentPresenter = RecentPresenter(this)
    private var searchMenu: MenuItem? = null
    /**
     * Looked up through requireView on every access, so it throws before onViewCreated or after
     * the view is destroyed.
     */
    private val pager: ViewPager get() = requireView().findViewById(R.id.pager)

    override fun getFragmentLayoutRes(): Int = R.layout.fragment_recents

    override fun isEnableEnterAnimation(): Boolean = true

    override fun hasOptionMenu(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_recent, menu)
        // Kept so refreshViews can toggle it later; until the menu is created it is null and
        // refreshViews changes nothing.
        searchMenu = menu.findItem(R.id.action_home_search)?.apply {
            isVisible = !EkoSharedPreferencesSingleWrapper.isHomeSearchDisabled()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_notification -> {
                startNotificationActivity()
            }
            R.id.action_archive_chat -> startActivity(OpenArchiveChatIntent(activity))
            R.id.action_home_search -> startActivity(HomeSearchIntent(activity))
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getOwnerLifecycle(): LifecycleOwner = this

    override fun getProvider(): LifecycleProvider<FragmentEvent> = this

    /**
     * The child manager makes fragments added through it nest inside this fragment instead of the
     * activity.
     */
    override fun fragmentManager(): FragmentManager = childFragmentManager

    override fun refreshViews() {
        searchMenu?.isVisible = !EkoSharedPreferencesSingleWrapper.isHomeSearchDisabled()
    }

    override fun refreshTabs(adapter: PagerAdapter) {
        pager.adapter = adapter
        // Keeps up to four pages on either side of the current one alive instead of recreating
        // their views.
        pager.offscreenPageLimit = 4
    }

    private fun startNotificationActivity() {
        // Does nothing when the fragment is detached and activity is null.
        activity?.run {
            if (NotificationsUtils.isNotificationEnabled(this)) {
                startActivity(OpenNotificationIntent(this))
            } else {
                // Started on the activity, so the result for request code 2 goes to the activity's
                // onActivityResult, not this fragment's.
                startActivityForResult(Intent(this, BlockNotificationActivity::class.java), 2)
            }
        }
    }
}
