/*
 * Looks up the event by its id extra in the Room table on an io thread. It fills in the title,
 * time and description on the main thread and redraws on each table change until destroy.
 */
package com.syvavia.calendar.presentation.activity

import android.os.Bundle
import android.widget.TextView
import com.syvavia.calendar.R
import com.syvavia.calendar.model.CalendarDatabase
import com.syvavia.calendar.presentation.activity.intent.CalendarIntent
import com.trello.rxlifecycle3.android.ActivityEvent
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** One stored event, opened by CalendarIntent.EventIntent. */
class EventActivity : RxAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event)
        // A missing extra is queried as an empty id; any error from the stream finishes the
        // activity.
        CalendarDatabase.get(this).eventDao()
            .getEventById(intent.getStringExtra(CalendarIntent.EventIntent.EXTRA_ID) ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe({ event ->
                findViewById<TextView>(R.id.activity_event_title).text =
                    if (event.title.isNullOrEmpty()) getString(R.string.calendar_event_input_item_no_title_hint) else event.title
                // Both ends use the DateTime's own zone, and hh with aa gives a 12-hour clock, so
                // 13:30 shows as 01:30 PM.
                findViewById<TextView>(R.id.activity_event_time).text =
                    "%s - %s".format(event.start.toString("dd MMM yyyy hh:mm aa"), event.end.toString("dd MMM yyyy hh:mm aa"))
                findViewById<TextView>(R.id.activity_event_description).text = event.description
            }, { finish() })
    }
}
