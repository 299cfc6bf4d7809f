/*
 * Pairs of functions that turn event fields into stored or server values and back. Enums go by
 * apiKey, dates by epoch millis, zones by id, and lists by Gson JSON. Reading is lenient: null or
 * unknown keys give a default rather than failing.
 */
package com.syvavia.calendar.model.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syvavia.calendar.model.EventAttachment
import com.syvavia.calendar.model.EventColor
import com.syvavia.calendar.model.EventInvitee
import com.syvavia.calendar.model.EventType
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class EventTypeConverter {
    fun toApiKey(type: EventType?): String? = type?.apiKey
    /**
     * A null or unknown key gives Event, so an unrecognised server type still loads.
     */
    fun toEventType(key: String?): EventType = EventType.values().firstOrNull { it.apiKey == key } ?: EventType.Event
}

class DateTimeConverter {
    fun toLong(dateTime: DateTime): Long = dateTime.millis
    fun toDateTime(millis: Long): DateTime = DateTime(millis)
}

class DateTimeZoneConverter {
    fun toId(zone: DateTimeZone?): String? = zone?.id
    /**
     * A null id gives the device's default zone; an unknown id makes forID throw.
     */
    fun toDateTimeZone(id: String?): DateTimeZone = if (id == null) DateTimeZone.getDefault() else DateTimeZone.forID(id)
}

class EventColorConverter {
    fun toApiKey(color: EventColor?): String? = color?.apiKey
    /**
     * Falls back to Blue for a null or unknown key; e.g. green reads as Blue.
     */
    fun toEvenColor(key: String?): EventColor = EventColor.values().firstOrNull { it.apiKey == key } ?: EventColor.Blue
}

class EventAttachmentsConverter {
    fun toJson(list: ArrayList<EventAttachment>?): String? = list?.let { Gson().toJson(it) }
    fun toAttachments(json: String?): ArrayList<EventAttachment> =
            json?.let { Gson().fromJson<ArrayList<EventAttachment>>(it, object : TypeToken<ArrayList<EventAttachment>>() {}.type) } ?: ArrayList()
}

class EventInviteesConverter {
    fun toJson(list: ArrayList<EventInvitee>?): String? = list?.let { Gson().toJson(it) }
    fun toInvitees(json: String?): ArrayList<EventInvitee> =
            json?.let { Gson().fromJson<ArrayList<EventInvitee>>(it, object : TypeToken<ArrayList<EventInvitee>>() {}.type) } ?: ArrayList()
}
