/*
 * Serializable picker outcome: a possibly null user named as first selected, and the selected
 * uids.
 */
package com.syvavia.presentation.checkin.log.export.userpicker

import com.syvavia.checkin.entity.CheckIODirectReportUser
import java.io.Serializable

data class CheckInLogExportUserPickerResult(
    val firstSelectedUser: CheckIODirectReportUser?,
    val selectedUids: List<String>
) : Serializable
