/*
 * Feeds the calendar pager its pages and makes every day-grid page report taps to one listener.
 */
package com.syvavia.calendar.presentation.fragment.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.syvavia.calendar.presentation.fragment.CalendarPagerFragment
import com.syvavia.calendar.presentation.fragment.DayGridFragment
import com.syvavia.calendar.presentation.fragment.view.binder.CalendarDayBinder

internal class CalendarPagerAdapter(
    private val fragments: List<CalendarPagerFragment.FragmentAndTitle>,
    private val listener: CalendarDayBinder.CalendarListener,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    /**
     * Fragments restored after recreation do not pass through createFragment, so their listener is
     * set here.
     */
    init {
        fragment.childFragmentManager.fragments
            .forEach { (it as? DayGridFragment)?.listener = listener }
    }

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the listed instance itself, not a new one.
     */
    override fun createFragment(position: Int): Fragment =
        fragments[position].fragment.also { (it as? DayGridFragment)?.listener = listener }
}
