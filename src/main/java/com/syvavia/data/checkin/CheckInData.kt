/*
 * Lists the check-in actions, each paired with its string key.
 */
package com.syvavia.data.checkin

class CheckInData {
    enum class Action(val actionKey: String) {
        CHECK_IN("check_in"),
        UPDATE_LOCATION("update_location"),
        CHECK_OUT("check_out")
    }
}
