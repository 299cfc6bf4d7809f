/*
 * Binds a list of calendar events to RecyclerView rows, each showing a title, an optional time
 * line and a style that reflects the current contact's response. onBindViewHolder does all the
 * work in three steps. It builds the title, adding a day counter for multi-day events, then picks
 * the time text by comparing the start and end days with the given today. Finally it sets
 * strike-through, text colours and background from the invitee entry that matches
 * CalendarClient.contactApi.id. The items list is held by reference, so the count and ids follow
 * whatever the caller puts in it.
 */
package com.syvavia.calendar.presentation.fragment.adapter

import android.content.res.ColorStateList
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syvavia.calendar.CalendarClient
import com.syvavia.calendar.R
import com.syvavia.calendar.model.EventEntity
import com.syvavia.calendar.model.EventResponse
import com.syvavia.calendar.model.EventType
import com.syvavia.calendar.presentation.fragment.adapter.viewholder.EventViewHolder
import com.syvavia.calendar.presentation.fragment.adapter.viewholder.ViewHolderListener
import org.joda.time.DateTime
import org.joda.time.Days

/**
 * today is fixed when the adapter is built and is the reference day for both the progress counter
 * and the time text, so rows never move on to a new day on their own.
 */
class EventAdapter(
    private val today: DateTime,
    private val items: ArrayList<EventEntity>,
    private val listener: ViewHolderListener<EventEntity>
) : RecyclerView.Adapter<EventViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        // Inflates the row with no parent ViewGroup; EventViewHolder exposes the event, title and
        // time views that binding writes to.
        val view = View.inflate(parent.context, R.layout.view_holder_event, null)
        return EventViewHolder(view)
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        val context = holder.itemView.context
        val entity = items[position]

        // region show title
        holder.itemView.setOnClickListener { listener.onSelected(entity) }
        holder.event.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, entity.color.colorRes))

        // A null or empty title falls back to the hint string, so the !! is only reached when the
        // title has text.
        val title = if (entity.title.isNullOrEmpty()) context.getString(R.string.calendar_event_input_item_no_title_hint) else entity.title!!

        // Start is moved to midnight and end to the last millisecond of its day, so duration
        // counts calendar days inclusively. For example, Mon 22:00 to Wed 01:00 becomes Mon 00:00
        // to Wed 23:59:59.999, which is 2 whole days plus 1, giving 3.
        val startDate = entity.start.withMillisOfDay(0)
        val endDate = entity.end.withMillisOfDay(entity.end.millisOfDay().maximumValue)
        // Today is pushed to its last millisecond so the current day counts as reached. With the
        // Mon–Wed event viewed on Tuesday, daysBetween gives 1, progress is 2 and the title reads
        // "Title (2/3)".
        val realToday = today.withMillisOfDay(today.millisOfDay().maximumValue)
        val duration = Days.daysBetween(startDate, endDate).days + 1

        holder.title.text = when {
            duration > 1 -> {
                val progress = Days.daysBetween(startDate, realToday).days + 1
                "%s (%s/%s)".format(title, progress, duration)
            }
            entity.start.dayOfYear() != entity.end.dayOfYear() -> {
                val progress = Days.daysBetween(startDate, realToday).days + 1
                "%s (%s/%s)".format(title, progress, duration)
            }
            else -> {
                title
            }
        }

        // Note events get a leading note icon; passing null for other types clears an icon left on
        // a recycled row.
        holder.title.setCompoundDrawablesWithIntrinsicBounds(if (entity.type == EventType.Note) ContextCompat.getDrawable(context, R.drawable.ic_note) else null, null, null, null)
        // endregion

        // region show time
        if (entity.isAllDay) {
            // All-day events hide the time line and clear its text so a recycled row shows nothing
            // stale.
            holder.time.visibility = View.GONE
            holder.time.text = null
        } else if (entity.start.dayOfYear == entity.end.dayOfYear && entity.start.year == entity.end.year) {
            holder.time.visibility = View.VISIBLE
            // When both ends fall on the same side of noon, the AM/PM marker is printed only once,
            // after the end. So 09:00–11:30 shows "09:00 - 11:30 AM", while 11:00–13:00 shows
            // "11:00 AM - 01:00 PM".
            val isSameMeridiem = when {
                entity.start.hourOfDay < 12 && entity.end.hourOfDay < 12 -> true
                entity.start.hourOfDay >= 12 && entity.end.hourOfDay >= 12 -> true
                else -> false
            }
            if (isSameMeridiem) holder.time.text = "%s - %s".format(entity.start.toString("hh:mm"), entity.end.toString("hh:mm aa"))
            else if (!isSameMeridiem) holder.time.text = "%s - %s".format(entity.start.toString("hh:mm aa"), entity.end.toString("hh:mm aa"))
        } else if (entity.start.dayOfYear == today.dayOfYear && entity.start.year == today.year) {
            // A multi-day event that starts today shows only its start time.
            holder.time.visibility = View.VISIBLE
            holder.time.text = "%s".format(entity.start.toString("hh:mm aa"))
        } else if (entity.end.dayOfYear == today.dayOfYear && entity.end.year == today.year) {
            // A multi-day event that ends today shows the "until" text followed by its end time.
            holder.time.visibility = View.VISIBLE
            holder.time.text = "%s %s".format(context.getString(R.string.calendar_event_until), entity.end.toString("hh:mm aa"))
        } else {
            // On any other day of a multi-day event, the time line is hidden.
            holder.time.visibility = View.GONE
            holder.time.text = null
        }
        // endregion

        // region show response
        val invitee = entity.invitees.firstOrNull { it.value == CalendarClient.contactApi.id }
        if (invitee != null) {
            when (invitee.response) {
                EventResponse.Accept -> {
                    // Every branch sets or clears strike-through and colours explicitly because a
                    // recycled view keeps the paint flags and text colour of the previous event.
                    holder.title.paintFlags = holder.title.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    holder.time.paintFlags = holder.title.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    holder.title.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                    holder.time.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                    holder.event.setBackgroundResource(R.drawable.shape_event_response_accepted)
                }
                EventResponse.Decline -> {
                    // A declined event is struck through and its text is drawn in the event colour
                    // instead of white.
                    holder.title.paintFlags = holder.title.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    holder.time.paintFlags = holder.title.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    holder.title.setTextColor(ContextCompat.getColor(context, entity.color.colorRes))
                    holder.time.setTextColor(ContextCompat.getColor(context, entity.color.colorRes))
                    holder.event.setBackgroundResource(R.drawable.shape_event_response_declined)
                }
                EventResponse.Maybe -> {
                    holder.title.paintFlags = holder.title.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    holder.time.paintFlags = holder.title.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    holder.title.setTextColor(ContextCompat.getColor(context, entity.color.colorRes))
                    holder.time.setTextColor(ContextCompat.getColor(context, entity.color.colorRes))
                    holder.event.setBackgroundResource(R.drawable.shape_event_response_maybe)
                }
                else -> {
                    holder.title.paintFlags = holder.title.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    holder.time.paintFlags = holder.title.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    holder.title.setTextColor(ContextCompat.getColor(context, entity.color.colorRes))
                    holder.time.setTextColor(ContextCompat.getColor(context, entity.color.colorRes))
                    holder.event.setBackgroundResource(R.drawable.shape_event_response_declined)
                }
            }
        } else {
            // not invited: shown like an accepted event
            holder.title.paintFlags = holder.title.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            holder.time.paintFlags = holder.title.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            holder.title.setTextColor(ContextCompat.getColor(context, android.R.color.white))
            holder.time.setTextColor(ContextCompat.getColor(context, android.R.color.white))
            holder.event.setBackgroundResource(R.drawable.shape_event_response_accepted)
        }
        // endregion
    }

    /**
     * The count is read live from the shared list, so the caller must notify the adapter after
     * changing it.
     */
    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        // The item id is the hashCode of the entity's id widened to Long, so two different ids
        // with the same hashCode give the same item id.
        return items[position].id.hashCode().toLong()
    }
}
