package com.syvavia.calendar.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle3.components.support.RxFragment
import org.joda.time.DateTime

/** A page of the calendar pager: shows its layout and tells which date it shows. */
internal abstract class CalendarFragment : RxFragment() {

    abstract fun getLayoutRes(): Int

    abstract fun getCurrentDateTime(): DateTime

    abstract fun scrollToDate(year: Int, monthOfYear: Int, dayOfMonth: Int)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        return inflater.inflate(getLayoutRes(), container, false)
    }
}
