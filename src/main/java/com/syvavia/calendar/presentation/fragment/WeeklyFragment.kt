package com.syvavia.calendar.presentation.fragment

import java.time.LocalDate

internal class WeeklyFragment : DayGridFragment() {

    /** The week of the shown date, Sunday to Saturday. */
    override fun days(shownDate: LocalDate): List<LocalDate?> {
        val sunday = shownDate.minusDays((shownDate.dayOfWeek.value % 7).toLong())
        return List(7) { sunday.plusDays(it.toLong()) }
    }
}
