/*
 * Three constants, in declared order: location not found, out of range, and in range.
 */
package com.syvavia.checkin.entity

enum class CheckIOLocationRemark {
    LOCATION_NOT_FOUND,
    OUT_OF_RANGE,
    IN_RANGE
}
