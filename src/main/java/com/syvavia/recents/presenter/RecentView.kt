/*
 * Contract the presenter calls back into: context, fragment manager and lifecycle owner for
 * building the pager and observers, plus hooks to refresh views and tabs.
 */
package com.syvavia.recents.presenter

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.FragmentEvent

interface RecentView {
    /**
     * May be null; the presenter hands it to RecentPagerAdapter unchecked.
     */
    fun getContext(): Context?
    fun refreshViews()
    fun fragmentManager(): FragmentManager
    fun refreshTabs(pagerAdapter: PagerAdapter)
    fun getProvider(): LifecycleProvider<FragmentEvent>?
    fun getOwnerLifecycle(): LifecycleOwner
}
