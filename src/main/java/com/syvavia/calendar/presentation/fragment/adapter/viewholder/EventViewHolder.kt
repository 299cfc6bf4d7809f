/*
 * Holds an event row's views, found once so binding needn't search: the row, its title and its
 * time.
 */
package com.syvavia.calendar.presentation.fragment.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvavia.calendar.R

class EventViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val event: View = view.findViewById(R.id.view_holder_event)
    val title: TextView = view.findViewById(R.id.view_holder_event_title)
    val time: TextView = view.findViewById(R.id.view_holder_event_time)
}
