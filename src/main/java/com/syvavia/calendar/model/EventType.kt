/*
 * Event kinds; apiKey is sent as the server's type, and unknown keys read back as Event.
 */
package com.syvavia.calendar.model

enum class EventType(val apiKey: String) {
    Event("event"),
    Note("note"),
    Conference("conference")
}
