/*
 * A row of the event table. Constructor values come from the server through CalendarSync, while
 * created, updated and deleted are local and start as now, now and false.
 */
package com.syvavia.calendar.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

@Entity(tableName = "event")
class EventEntity(
        @PrimaryKey val id: String,
        val eventId: String?,
        val title: String?,
        val description: String?,
        val type: EventType,
        val start: DateTime,
        val end: DateTime,
        val timeZone: DateTimeZone,
        val isAllDay: Boolean,
        val room: String?,
        val conferenceLink: String?,
        val color: EventColor,
        val attachments: ArrayList<EventAttachment>,
        val inviter: String?,
        val invitees: ArrayList<EventInvitee>) {
    var created: DateTime = DateTime.now()
    var updated: DateTime = DateTime.now()
    /**
     * Set by softDeleteEvent; the paged query skips rows where it is true.
     */
    var deleted: Boolean = false
}
