/*
 * Feeds RecentPagerFragment pages to a ViewPager and titles each tab from its titleResId; without
 * a context the titles are null. updatePages appends to the existing pages rather than replacing
 * them, ignores an empty list and does not filter duplicates.
 */
package com.syvavia.presentation.home.recent.pager

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.syvavia.presentation.home.recent.pager.fragment.RecentPagerFragment

class RecentPagerAdapter(private val context: Context?, private val manager: FragmentManager)
    : FragmentStatePagerAdapter(manager) {

    private val pages = mutableListOf<RecentPagerFragment>()

    override fun getPageTitle(position: Int): CharSequence? =
        context?.getString(pages.get(position).titleResId)

    override fun getItem(position: Int): Fragment = pages[position]

    override fun getCount(): Int = pages.size

    fun updatePages(list: List<RecentPagerFragment>) {
        if (list.isNotEmpty()) {
            pages.addAll(list)
            notifyDataSetChanged()
        }
    }
}
