/*
 * Names the seven week days, Sunday first, each paired with its lower-case name as text.
 */
package com.syvavia.data.workhours

class WorkDaysData {

    enum class Day(val day: String) {
        SUNDAY("sunday"),
        MONDAY("monday"),
        TUESDAY("tuesday"),
        WEDNESDAY("wednesday"),
        THURSDAY("thursday"),
        FRIDAY("friday"),
        SATURDAY("saturday")
    }
}
