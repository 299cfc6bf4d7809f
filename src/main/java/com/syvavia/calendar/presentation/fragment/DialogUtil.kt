/*
 * Builds the conference confirmation; only the positive button runs onConfirm, and cancel just
 * dismisses.
 */
package com.syvavia.calendar.presentation.fragment

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.syvavia.calendar.R

internal object DialogUtil {

    /**
     * Returned unshown; the caller calls show.
     */
    fun buildCreateConferenceConfirmDialog(context: Context, onConfirm: () -> Unit): Dialog =
        AlertDialog.Builder(context)
            .setMessage(R.string.calendar_create_conference_confirm)
            .setPositiveButton(R.string.calendar_create_conference) { _, _ -> onConfirm() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}
