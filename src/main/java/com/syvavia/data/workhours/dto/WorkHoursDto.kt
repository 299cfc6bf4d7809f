/*
 * Holds work-hour settings in mutable fields that are all nullable and start as null.
 */
package com.syvavia.data.workhours.dto

class WorkHoursDto {
    var enabled: Boolean? = null
    var workTimeStart: String? = null
    var workTimeEnd: String? = null
    var timezone: String? = null
    var workDays: List<String>? = null
    var lastUpdate: String? = null
}
