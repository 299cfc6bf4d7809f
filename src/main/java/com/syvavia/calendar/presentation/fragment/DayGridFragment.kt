/*
 * A page that lays out day cells in a GridLayout, with the cells chosen by a subclass through
 * days. A tapped cell becomes the shown date and is passed to listener, which CalendarPagerAdapter
 * sets. The grid is rebuilt on view creation and on scrollToDate.
 */
package com.syvavia.calendar.presentation.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import com.syvavia.calendar.R
import com.syvavia.calendar.presentation.fragment.view.binder.CalendarDayBinder
import java.time.LocalDate
import org.joda.time.DateTime

/** A grid of days, seven a row, around the shown date; a tapped day goes to the listener. */
internal abstract class DayGridFragment : CalendarFragment() {

    /**
     * Null until the pager adapter sets it; taps then only move the shown date.
     */
    var listener: CalendarDayBinder.CalendarListener? = null
    private var shownDate: LocalDate = LocalDate.now()

    /** The cells of the grid for the shown date; null leaves a cell empty. */
    abstract fun days(shownDate: LocalDate): List<LocalDate?>

    override fun getLayoutRes(): Int = R.layout.fragment_day_grid

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showDays()
    }

    override fun getCurrentDateTime(): DateTime {
        val now = DateTime.now()
        // Seconds are dropped: 14:05:37 now gives 14:05 on the shown date.
        return DateTime(shownDate.year, shownDate.monthValue, shownDate.dayOfMonth, now.hourOfDay, now.minuteOfHour)
    }

    override fun scrollToDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        shownDate = LocalDate.of(year, monthOfYear, dayOfMonth)
        showDays()
    }

    private fun showDays() {
        // No-op before the view exists; onViewCreated draws it.
        val grid = view?.findViewById<GridLayout>(R.id.fragment_day_grid) ?: return
        val binder = CalendarDayBinder(object : CalendarDayBinder.CalendarListener {
            override fun onDateSelected(date: LocalDate) {
                // Updates the shown date without rebuilding, so the grid keeps the same cells.
                shownDate = date
                listener?.onDateSelected(date)
            }
        })
        grid.removeAllViews()
        days(shownDate).forEach { date ->
            val cell = TextView(requireContext())
            cell.gravity = Gravity.CENTER
            cell.minHeight = resources.getDimensionPixelSize(R.dimen.calendar_day_size)
            if (date != null) binder.bind(cell, date)
            // UNDEFINED positions let GridLayout place cells in order, and weight 1 on the column
            // spec shares the row width evenly.
            grid.addView(cell, GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f)))
        }
    }
}
