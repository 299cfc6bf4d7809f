/*
 * The values an invitee's response can take, read by Gson from the stored JSON.
 */
package com.syvavia.calendar.model

enum class EventResponse {
    Accept,
    Decline,
    Maybe,
    Pending
}
