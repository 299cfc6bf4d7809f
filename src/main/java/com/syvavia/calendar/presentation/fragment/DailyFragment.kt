/*
 * Shows one day of events in a WeekView and reloads that day's paged events whenever the visible
 * range moves. onViewCreated sets up the adapter before the first load, because onDayChanged
 * submits each page list to it. The captured firstVisible date is shared between range changes and
 * entity creation so that all-day events can be labelled with their day count. For the pager,
 * getCurrentDateTime supplies the add button's date, and scrollToDate handles date selection.
 */
package com.syvavia.calendar.presentation.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.paging.PagedList
import com.alamkanak.weekview.WeekView
import com.alamkanak.weekview.WeekViewEntity
import com.syvavia.calendar.R
import com.syvavia.calendar.model.EventEntity
import com.syvavia.calendar.presentation.activity.intent.CalendarIntent
import com.syvavia.calendar.viewmodel.DailyViewModel
import com.syvavia.rxlifecycle.extension.ViewEvent
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent
import com.trello.rxlifecycle3.android.FragmentEvent
import com.trello.rxlifecycle3.kotlin.bindUntilEvent
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.Days

internal class DailyFragment : CalendarFragment() {

  private lateinit var adapter: WeekView.SimpleAdapter<EventEntity>
  /**
   * Holds the current day's load; onDayChanged disposes it before starting the next one.
   */
  private var daySubscription: Disposable? = null

  override fun getLayoutRes(): Int {
    return R.layout.fragment_daily
  }

  /**
   * Keeps the date of the first visible day but the current clock time: if the view shows day D
   * and the clock reads 14:30:10.250, the result is D at 14:30:10.250.
   */
  override fun getCurrentDateTime(): DateTime {
    val currentDateTime = DateTime.now()
    return DateTime(
        requireView()
            .findViewById<WeekView>(R.id.fragment_daily_week_view)
            .firstVisibleDate
            .timeInMillis
    ).withTime(
        currentDateTime.hourOfDay,
        currentDateTime.minuteOfHour,
        currentDateTime.secondOfMinute,
        currentDateTime.millisOfSecond
    )
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Written by onRangeChanged and read by onCreateEntity, so all-day counts are relative to the
    // day shown.
    var firstVisible = DateTime.now()
    adapter = object : WeekView.SimpleAdapter<EventEntity>() {

      override fun onRangeChanged(
          firstVisibleDate: Calendar,
          lastVisibleDate: Calendar
      ) {
        firstVisible = DateTime(firstVisibleDate.timeInMillis)
        // Each range change reloads events for the new first visible day.
        onDayChanged(DateTime(firstVisibleDate.time))
      }

      override fun onCreateEntity(item: EventEntity): WeekViewEntity {
        val backgroundColor = ContextCompat.getColor(context, item.color.colorRes)
        val style = WeekViewEntity.Style.Builder()
            .setBackgroundColor(backgroundColor)
            .build()
        // A null or empty title falls back to the no-title hint text.
        val title = if (item.title.isNullOrEmpty()) {
          context.getString(R.string.calendar_event_input_item_no_title_hint)
        } else {
          item.title!!
        }
        // WeekView needs a Long id, so one is derived from the hash of item.id.
        return WeekViewEntity.Event.Builder(item)
            .setId(item.id.hashCode().toLong())
            .setTitle(
                if (item.isAllDay) {
                  "%s (%s/%s)".format(
                      title,
                      Days.daysBetween(
                          item.start,
                          firstVisible
                      ).days + 1,
                      Days.daysBetween(
                          item.start,
                          item.end
                      ).days + 1
                  )
                } else {
                  title
                }
            )
            .setAllDay(item.isAllDay)
            .setStartTime(item.start.toCalendar(Locale.getDefault()))
            .setEndTime(item.end.toCalendar(Locale.getDefault()))
            .setStyle(style)
            .build()
      }

      override fun onEventClick(data: EventEntity) {
        // Opens the event screen for this entry with request code 0.
        CalendarIntent.EventIntent(context)
            .withId(data.id)
            .withEventId(data.eventId)
            .also { intent ->
              startActivityForResult(
                  intent,
                  0
              )
            }
      }
    }
    // The padding, gap and text size below come from dimension resources, in pixels.
    requireView().findViewById<WeekView>(R.id.fragment_daily_week_view)
        .setAdapter(adapter)
    requireView().findViewById<WeekView>(R.id.fragment_daily_week_view)
        .eventPaddingHorizontal =
        resources.getDimensionPixelSize(R.dimen.margin_9dp)
    requireView().findViewById<WeekView>(R.id.fragment_daily_week_view)
        .eventPaddingVertical =
        resources.getDimensionPixelSize(R.dimen.margin_9dp)
    requireView().findViewById<WeekView>(R.id.fragment_daily_week_view)
        .overlappingEventGap =
        resources.getDimensionPixelSize(R.dimen.overlapping_event_gap)
    requireView().findViewById<WeekView>(R.id.fragment_daily_week_view)
        .eventTextSize = resources.getDimensionPixelSize(R.dimen.text_size_12sp)
    // Loads today's events before WeekView reports any range.
    onDayChanged(DateTime.now())
  }

  @Suppress("UNCHECKED_CAST")
  private fun onDayChanged(today: DateTime) {
    // Covers the whole day: from 00:00:00.000 to the day's maximum millis value, 86399999, which
    // is 23:59:59.999.
    val startTime = today.withMillisOfDay(0)
    val endTime = startTime.withMillisOfDay(startTime.millisOfDay().maximumValue)
    // Only the shown day's subscription stays live.
    daySubscription?.dispose()
    daySubscription = DailyViewModel().getPartialEventPagedList(
        startTime,
        endTime
    )
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext { pagedList ->
          adapter.submitList(pagedList)
        }.let<Flowable<PagedList<EventEntity>>, Flowable<PagedList<EventEntity>>> {
          // The subject is the FragmentEvent class, so the FragmentEvent branch runs and the
          // stream is bound until this fragment's DESTROY event.
          when (FragmentEvent::class) {
            ActivityEvent::class -> {
              it.bindUntilEvent(
                  this as LifecycleProvider<ActivityEvent>,
                  ActivityEvent.DESTROY
              )
            }
            FragmentEvent::class -> {
              it.bindUntilEvent(
                  this as LifecycleProvider<FragmentEvent>,
                  FragmentEvent.DESTROY
              )
            }
            ViewEvent::class -> {
              it.bindUntilEvent(
                  this as LifecycleProvider<ViewEvent>,
                  ViewEvent.DETACH
              )
            }
            else -> it
          }
        }
        .doOnSubscribe { }
        .doOnCancel { }
        .doOnTerminate { }
        .subscribeOn(Schedulers.io())
        .subscribe()
  }

  override fun onCreateOptionsMenu(
      menu: Menu,
      inflater: MenuInflater
  ) {
    super.onCreateOptionsMenu(menu, inflater)
    inflater.inflate(
        R.menu.menu_calendar,
        menu
    )
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Every menu item scrolls to the current time and is reported as handled.
    requireView().findViewById<WeekView>(R.id.fragment_daily_week_view)
        .scrollToDateTime(Calendar.getInstance())
    return true
  }

  override fun scrollToDate(
      year: Int,
      monthOfYear: Int,
      dayOfMonth: Int
  ) {
    // monthOfYear is 1-based while Calendar months are 0-based, so 3 becomes 2 (March). Hour and
    // minute are set to 0, but seconds and millis keep their current values.
    requireView().findViewById<WeekView>(R.id.fragment_daily_week_view)
        .scrollToDateTime(
            Calendar.getInstance()
                .also { calendar ->
                  calendar.set(
                      year,
                      monthOfYear - 1,
                      dayOfMonth,
                      0,
                      0
                  )
                }
        )
  }
}
