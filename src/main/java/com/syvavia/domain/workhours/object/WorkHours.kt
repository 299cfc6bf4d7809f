/*
 * Copies the times, time zone and seven day flags out of a WorkHoursEntity into read-only values.
 * The enabled flag and the last-update text are not copied.
 */
package com.syvavia.domain.workhours.`object`

import com.syvavia.data.workhours.entity.WorkHoursEntity

/** The work hours the settings screens show. */
class WorkHours(entity: WorkHoursEntity) {
    /**
     * These are declared non-null, so building from an entity whose time or zone is null throws.
     */
    val startWorkingTime: String = entity.startWorkingTime
    val endWorkingTime: String = entity.endWorkingTime
    val timeZoneId: String = entity.timeZoneId
    val isSundaySelected = entity.isSundaySelected
    val isMondaySelected = entity.isMondaySelected
    val isTuesdaySelected = entity.isTuesdaySelected
    val isWednesdaySelected = entity.isWednesdaySelected
    val isThursdaySelected = entity.isThursdaySelected
    val isFridaySelected = entity.isFridaySelected
    val isSaturdaySelected = entity.isSaturdaySelected
}
