/*
 * Requests go out through RxEkoStream.send with a CalendarRequestAction. Each reply's result1 is
 * turned, object by object, into an EventEntity and inserted into the Room event table, replacing
 * any row with the same id. fetch hands its Completable to the caller to subscribe. create
 * subscribes by itself and only logs failures through Timber. The two PublishSubjects keep nothing
 * for late subscribers, so taps on the create sheet before start runs are lost.
 */
package com.syvavia.calendar

import com.syvavia.Stream.RxEkoStream
import com.syvavia.Stream.requests.CalendarRequestAction
import com.syvavia.calendar.model.CalendarDatabase
import com.syvavia.calendar.model.EventEntity
import com.syvavia.calendar.model.EventType
import com.syvavia.calendar.model.converter.EventAttachmentsConverter
import com.syvavia.calendar.model.converter.EventColorConverter
import com.syvavia.calendar.model.converter.EventInviteesConverter
import com.syvavia.calendar.model.converter.EventTypeConverter
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/** Keeps the event table in step with the server: a shown range is fetched into it, and the create sheet's notes and conferences are created there. */
object CalendarSync {

    /**
     * Guards start so each subject gets exactly one subscription; without it a second call would
     * make every tap create two events.
     */
    private var started = false

    /** Once per process, as the streams it follows live as long as the process. */
    fun start() {
        if (started) return
        started = true
        CalendarClient.dependency.provideCreateNoteDataStream.subscribe({ create(EventType.Note, it) }, Timber::e)
        CalendarClient.dependency.provideCreateConferenceDataStream.subscribe({ create(EventType.Conference, it) }, Timber::e)
    }

    /** Stores the events of the server that fall between from and to. */
    fun fetch(from: DateTime, to: DateTime): Completable =
        RxEkoStream.send(CalendarRequestAction.GET_EVENTS, from.millis, to.millis)
            .flatMapCompletable { store(it.result1.get() as JSONArray) }

    /**
     * Builds a one-hour event from the tapped time, e.g. 09:00 gives start 09:00 and end 10:00 in
     * millis, with the device's default zone id. The reply object is wrapped in a one-element
     * array so store handles it like a fetch result.
     */
    private fun create(type: EventType, at: DateTime) {
        val event = JSONObject().put("type", type.apiKey).put("start", at.millis).put("end", at.plusHours(1).millis).put("timeZone", DateTimeZone.getDefault().id)
        RxEkoStream.send(CalendarRequestAction.CREATE, event)
            .flatMapCompletable { store(JSONArray().put(it.result1.get())) }
            .subscribe({ }, Timber::e)
    }

    /**
     * Builds one insert per array element and merges them on the io scheduler, so the Completable
     * fails if any insert fails, and an empty array completes at once. A non-object element throws
     * from getJSONObject while the list is built, which fails the enclosing stream.
     */
    private fun store(events: JSONArray): Completable {
        val dao = CalendarDatabase.get(CalendarContext.get()).eventDao()
        return Completable.merge((0 until events.length()).map { dao.insertEntity(entity(events.getJSONObject(it))) }).subscribeOn(Schedulers.io())
    }

    private fun entity(json: JSONObject): EventEntity {
        // isNull is true for both a missing key and JSON null, so either yields null here instead
        // of a string.
        fun text(key: String): String? = if (json.isNull(key)) null else json.optString(key)
        // id, start and end are required, and getString or getLong throws JSONException without
        // them. Type and color fall back to Event and Blue through the converters, the zone to the
        // device default, isAllDay to false, and absent attachment or invitee arrays to empty
        // lists. An unknown zone id makes forID throw.
        return EventEntity(json.getString("id"), text("eventId"), text("title"), text("description"),
            EventTypeConverter().toEventType(text("type")), DateTime(json.getLong("start")), DateTime(json.getLong("end")),
            DateTimeZone.forID(json.optString("timeZone", DateTimeZone.getDefault().id)), json.optBoolean("isAllDay"), text("room"), text("conferenceLink"),
            EventColorConverter().toEvenColor(text("color")), EventAttachmentsConverter().toAttachments(json.optJSONArray("attachments")?.toString()),
            text("inviter"), EventInviteesConverter().toInvitees(json.optJSONArray("invitees")?.toString()))
    }
}
