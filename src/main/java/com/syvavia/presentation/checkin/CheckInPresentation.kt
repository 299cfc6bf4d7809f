/*
 * Turns check-in domain values into what the UI shows. Action keys and notification types become
 * enums that carry string resource ids. Distances become readable text and range remarks, and
 * timestamps become formatted dates. Every helper sits in the companion object and keeps no state.
 * Unknown actions and notification types fall back to a default entry instead of failing.
 */
package com.syvavia.presentation.checkin

import com.syvavia.checkin.entity.CheckIOLocationRemark
import com.syvavia.data.checkin.CheckInData
import com.syvavia.domain.checkin.CheckInDomain
import com.syvavia.eko.R
import com.syvavia.util.Extension
import java.text.SimpleDateFormat
import java.util.Date
import org.joda.time.Instant

class CheckInPresentation {
    /**
     * Each entry holds the string resource id of the text shown for that action.
     */
    enum class Action(val actionName: Int) {
        CHECK_IN(R.string.check_in_action_checked_in),
        CHECK_OUT(R.string.check_in_action_checked_out),
        UPDATE_LOCATION(R.string.check_in_action_updated_location)
    }

    enum class Notification(val notificationMessage: Int) {
        ADD_MANAGER(R.string.check_in_notifications_text_has_been_added_manager),
        REMOVE_MANGER(R.string.check_in_notifications_text_has_been_removed_from_manager),
        ADD_DIRECT_REPORT(R.string.check_in_notifications_text_has_been_added_direct_report),
        REMOVE_DIRECT_REPORT(R.string.check_in_notifications_text_has_been_removed_from_direct_report)
    }

    /**
     * SimpleDateFormat patterns. They are formatted with the device's default locale.
     */
    enum class DateFormat(val format: String) {
        LOG_HEADER_DATE_FORMAT("MMMM yyyy"),
        LOG_ITEM_DAY_FORMAT("EE"),
        CHECK_OUT_DATE_FORMAT("HH:mm, dd/MM/yy")
    }

    companion object {
        /**
         * Any key other than check-in or update-location, including an unknown string, maps to
         * CHECK_OUT.
         */
        fun getAction(domainAction: String): CheckInPresentation.Action {
            return when (domainAction) {
                CheckInData.Action.CHECK_IN.actionKey -> Action.CHECK_IN
                CheckInData.Action.UPDATE_LOCATION.actionKey -> Action.UPDATE_LOCATION
                else -> Action.CHECK_OUT
            }
        }

        /**
         * Every domain type not listed here maps to ADD_MANAGER.
         */
        fun getNotificationType(domainNotificationType: CheckInDomain.Notification): Notification {
            return when (domainNotificationType) {
                CheckInDomain.Notification.REMOVE_MANGER -> Notification.REMOVE_MANGER
                CheckInDomain.Notification.REMOVE_DIRECT_REPORT -> Notification.REMOVE_DIRECT_REPORT
                CheckInDomain.Notification.ADD_DIRECT_REPORT -> Notification.ADD_DIRECT_REPORT
                else -> Notification.ADD_MANAGER
            }
        }

        fun getReadableDistance(distance: Double): String {
            val distanceInKM = distance / 1000
            // Example: 1500 m gives 1.5 km, which takes the km branch. Exactly 1000 m gives 1.0,
            // which is not above 1, so the metre value is used instead.
            return if (distanceInKM > 1) with(Extension) { "${distanceInKM.round(2)} km" } else with(Extension) { "${distance.round(2)} m" }
        }

        fun getCheckInDate(): String {
            // Formats the current device time in the default locale and time zone.
            val dateFormat = SimpleDateFormat("EEEE, dd MMM yyyy, HH:mm")
            return dateFormat.format(Date(System.currentTimeMillis()))
        }

        fun getNotificationDate(timeStamp: String): String {
            val dateFormat = SimpleDateFormat(DateFormat.CHECK_OUT_DATE_FORMAT.format)
            // Joda's Instant.parse expects an ISO-8601 string and throws IllegalArgumentException
            // on anything else.
            val instant = Instant.parse(timeStamp)
            return dateFormat.format(instant.millis)
        }

        /**
         * Parses and formats exactly as getNotificationDate does.
         */
        fun getLatCheckInTime(timeStamp: String): String {
            val dateFormat = SimpleDateFormat(DateFormat.CHECK_OUT_DATE_FORMAT.format)
            val instant = Instant.parse(timeStamp)
            return dateFormat.format(instant.millis)
        }

        /**
         * Examples: ("john", "doe") gives "JD", and ("John Smith", null) gives "JS". (null, null)
         * gives an empty string.
         */
        fun getAlphabetFromName(firstname: String?, lastname: String?): CharSequence {
            val builder = StringBuilder()
            if (!firstname.isNullOrEmpty()) builder.append(firstname[0])
            if (lastname.isNullOrEmpty()) {
                // With no last name, the first character of the first name's second
                // space-separated word is used. With "John " the second word is empty, so only "J"
                // is returned.
                val splits = firstname?.split(" ")
                splits?.let {
                    if (it.size > 1 && it[1].isNotEmpty()) builder.append(it[1][0])
                }
            } else builder.append(lastname[0])
            return builder.toString().toUpperCase()
        }

        fun getRemark(distance: Double, radious: Int): CheckIOLocationRemark {
            return when {
                // -1.0 marks a missing location, so an exact match is required here. A distance
                // equal to the radius counts as IN_RANGE.
                distance == -1.0 -> CheckIOLocationRemark.LOCATION_NOT_FOUND
                distance > radious -> CheckIOLocationRemark.OUT_OF_RANGE
                else -> CheckIOLocationRemark.IN_RANGE

            }
        }

        fun getRemark(action: String, remarks: CheckIOLocationRemark): Int {
            // Only OUT_OF_RANGE picks a warning specific to check-out or check-in. Every other
            // remark gives the unidentified-location string.
            return if (action == CheckInData.Action.CHECK_OUT.actionKey) {
                when (remarks) {
                    CheckIOLocationRemark.OUT_OF_RANGE -> R.string.check_out_location_out_range_warning
                    else -> R.string.check_in_unidentified_user_location
                }
            } else {
                when (remarks) {
                    CheckIOLocationRemark.OUT_OF_RANGE -> R.string.checked_in_location_out_range_warning
                    else -> R.string.check_in_unidentified_user_location
                }
            }

        }

        fun getRemark(remark: CheckIOLocationRemark): Int {
            // Only LOCATION_NOT_FOUND gives the unidentified-location string. Every other value,
            // IN_RANGE included, gives the out-of-range warning.
            return when (remark) {
                CheckIOLocationRemark.LOCATION_NOT_FOUND -> R.string.check_in_unidentified_user_location
                else -> R.string.check_in_location_out_range_warning
            }
        }
    }
}
