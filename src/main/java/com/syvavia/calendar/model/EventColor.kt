/*
 * Event colours: apiKey is the server's name and colorRes the Android colour resource drawn for
 * it.
 */
package com.syvavia.calendar.model

import androidx.annotation.ColorRes
import com.syvavia.R

enum class EventColor(val apiKey: String, @ColorRes val colorRes: Int) {
    Blue("blue", R.color.calendar_event_blue),
    Red("red", R.color.calendar_event_red)
}
