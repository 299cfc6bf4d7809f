package com.syvavia.calendar.presentation.fragment.view.binder

import android.widget.TextView
import java.time.LocalDate

/** Binds a day cell: its number, and a tap that selects the day. */
class CalendarDayBinder(private val listener: CalendarListener) {

    interface CalendarListener {
        fun onDateSelected(date: LocalDate)
    }

    fun bind(view: TextView, date: LocalDate) {
        view.text = date.dayOfMonth.toString()
        view.setOnClickListener { listener.onDateSelected(date) }
    }
}
