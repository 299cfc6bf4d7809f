/*
 * Shows a paged list of events from midnight of the shown day through the next six days. It
 * re-subscribes to DailyViewModel whenever the day changes. Tapping an event opens EventActivity
 * with its row and event ids.
 */
package com.syvavia.calendar.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvavia.calendar.R
import com.syvavia.calendar.model.EventEntity
import com.syvavia.calendar.presentation.activity.intent.CalendarIntent
import com.syvavia.calendar.presentation.fragment.adapter.EventAdapter
import com.syvavia.calendar.presentation.fragment.adapter.viewholder.ViewHolderListener
import com.syvavia.calendar.viewmodel.DailyViewModel
import com.trello.rxlifecycle3.android.FragmentEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime

/** The events of the week from the shown day, as a list. */
internal class AgendaFragment : CalendarFragment() {

    /**
     * Midnight of today in the device zone; scrollToDate moves it and getCurrentDateTime reads it.
     */
    private var shownDay: DateTime = DateTime.now().withMillisOfDay(0)
    private var subscription: Disposable? = null

    override fun getLayoutRes(): Int = R.layout.fragment_agenda

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.fragment_agenda_recycler_view).layoutManager = LinearLayoutManager(context)
        load()
    }

    override fun getCurrentDateTime(): DateTime {
        val now = DateTime.now()
        // Keeps the shown day with the current time of day: a shown day of the 12th at 14:05 now
        // gives 14:05 on the 12th.
        return shownDay.withTime(now.hourOfDay, now.minuteOfHour, now.secondOfMinute, now.millisOfSecond)
    }

    override fun scrollToDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        shownDay = DateTime(year, monthOfYear, dayOfMonth, 0, 0)
        load()
    }

    private fun load() {
        // Does nothing before the view exists; onViewCreated loads again then.
        val list = view?.findViewById<RecyclerView>(R.id.fragment_agenda_recycler_view) ?: return
        // Drops the previous day's stream so its pages cannot replace the new day's list.
        subscription?.dispose()
        // The end is one millisecond before midnight seven days on, so Monday 00:00 runs to Sunday
        // 23:59:59.999 within the DAO's inclusive bound.
        subscription = DailyViewModel().getPartialEventPagedList(shownDay, shownDay.plusDays(DAYS).minusMillis(1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe { events ->
                list.adapter = EventAdapter(DateTime.now(), ArrayList(events.filterNotNull()), object : ViewHolderListener<EventEntity> {
                    override fun onSelected(item: EventEntity) {
                        // Passes the row id that EventActivity queries, plus the server's event
                        // id.
                        startActivityForResult(CalendarIntent.EventIntent(requireContext()).withId(item.id).withEventId(item.eventId), 0)
                    }
                })
            }
    }

    companion object {
        private const val DAYS = 7
    }
}
