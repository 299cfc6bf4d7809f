/*
 * Builds the intent that opens EventActivity, carrying the row id and the server's event id as
 * string extras.
 */
package com.syvavia.calendar.presentation.activity.intent

import android.content.Context
import android.content.Intent
import com.syvavia.calendar.presentation.activity.EventActivity

object CalendarIntent {

    class EventIntent(context: Context) : Intent(context, EventActivity::class.java) {

        /**
         * A null id is stored as a null extra, which getStringExtra reads back as null.
         */
        fun withId(id: String?): EventIntent = apply { putExtra(EXTRA_ID, id) }

        fun withEventId(eventId: String?): EventIntent = apply { putExtra(EXTRA_EVENT_ID, eventId) }

        companion object {
            const val EXTRA_ID = "com.syvavia.calendar.extra.id"
            const val EXTRA_EVENT_ID = "com.syvavia.calendar.extra.event_id"
        }
    }
}
