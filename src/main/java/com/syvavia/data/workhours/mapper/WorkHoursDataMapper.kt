/*
 * Converts work-hours settings between the stored entity, which keeps one boolean per weekday, and
 * the DTO, which keeps a list of day strings. The two map overloads mirror each other: scalar
 * fields are copied across directly, and days go from flags to WorkDaysData.Day strings in one
 * direction and back by exact string match in the other.
 */
package com.syvavia.data.workhours.mapper

import com.syvavia.data.workhours.WorkDaysData
import com.syvavia.data.workhours.dto.WorkHoursDto
import com.syvavia.data.workhours.entity.WorkHoursEntity

class WorkHoursDataMapper {

    companion object {

        fun map(workHoursEntity: WorkHoursEntity): WorkHoursDto {
            val workHoursDto = WorkHoursDto()
            workHoursDto.enabled = workHoursEntity.isEnable
            workHoursDto.workTimeStart = workHoursEntity.startWorkingTime
            workHoursDto.workTimeEnd = workHoursEntity.endWorkingTime
            workHoursDto.timezone = workHoursEntity.timeZoneId

            // Days are appended in fixed Sunday-to-Saturday order, so Monday and Friday selected
            // gives [MONDAY.day, FRIDAY.day]; with no day selected the DTO gets an empty list, not
            // null.
            val workDaySelected: MutableList<String> = mutableListOf()

            if (workHoursEntity.isSundaySelected) {
                workDaySelected.add(WorkDaysData.Day.SUNDAY.day)
            }
            if (workHoursEntity.isMondaySelected) {
                workDaySelected.add(WorkDaysData.Day.MONDAY.day)
            }
            if (workHoursEntity.isTuesdaySelected) {
                workDaySelected.add(WorkDaysData.Day.TUESDAY.day)
            }
            if (workHoursEntity.isWednesdaySelected) {
                workDaySelected.add(WorkDaysData.Day.WEDNESDAY.day)
            }
            if (workHoursEntity.isThursdaySelected) {
                workDaySelected.add(WorkDaysData.Day.THURSDAY.day)
            }
            if (workHoursEntity.isFridaySelected) {
                workDaySelected.add(WorkDaysData.Day.FRIDAY.day)
            }
            if (workHoursEntity.isSaturdaySelected) {
                workDaySelected.add(WorkDaysData.Day.SATURDAY.day)
            }

            workHoursDto.workDays = workDaySelected

            return workHoursDto
        }

        /**
         * Null DTO fields fall back to false or an empty string, so the entity never receives null
         * from these five fields.
         */
        fun map(workHoursDto: WorkHoursDto): WorkHoursEntity {
            val workHoursEntity = WorkHoursEntity()
            workHoursEntity.isEnable = workHoursDto.enabled ?: false
            workHoursEntity.startWorkingTime = workHoursDto.workTimeStart ?: ""
            workHoursEntity.endWorkingTime = workHoursDto.workTimeEnd ?: ""
            workHoursEntity.timeZoneId = workHoursDto.timezone ?: ""
            workHoursEntity.lastUpdate = workHoursDto.lastUpdate ?: ""

            // Flags are only ever set to true, so days absent from the list keep the values the
            // WorkHoursEntity constructor gave them; duplicates are harmless, strings matching no
            // Day are ignored, and a null list leaves every flag untouched.
            workHoursDto.workDays?.forEach {
                when (it) {
                    WorkDaysData.Day.SUNDAY.day ->
                        workHoursEntity.isSundaySelected = true
                    WorkDaysData.Day.MONDAY.day ->
                        workHoursEntity.isMondaySelected = true
                    WorkDaysData.Day.TUESDAY.day ->
                        workHoursEntity.isTuesdaySelected = true
                    WorkDaysData.Day.WEDNESDAY.day ->
                        workHoursEntity.isWednesdaySelected = true
                    WorkDaysData.Day.THURSDAY.day ->
                        workHoursEntity.isThursdaySelected = true
                    WorkDaysData.Day.FRIDAY.day ->
                        workHoursEntity.isFridaySelected = true
                    WorkDaysData.Day.SATURDAY.day ->
                        workHoursEntity.isSaturdaySelected = true
                    else -> {
                    }
                }
            }

            return workHoursEntity
        }

    }

}
