/*
 * Names the four kinds of check-in notification about managers and direct reports.
 */
package com.syvavia.domain.checkin

class CheckInDomain {
    enum class Notification {
        ADD_MANAGER,
        REMOVE_MANGER,
        ADD_DIRECT_REPORT,
        REMOVE_DIRECT_REPORT
    }
}
