package com.syvavia.calendar.presentation.fragment

import java.time.LocalDate

internal class MonthlyFragment : DayGridFragment() {

    /** The shown month, its first week padded from Sunday. */
    override fun days(shownDate: LocalDate): List<LocalDate?> {
        val first = shownDate.withDayOfMonth(1)
        return List(first.dayOfWeek.value % 7) { null } + List(first.lengthOfMonth()) { first.plusDays(it.toLong()) }
    }
}
