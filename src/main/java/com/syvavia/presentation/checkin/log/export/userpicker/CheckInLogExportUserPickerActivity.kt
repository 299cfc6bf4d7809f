/*
 * Hosts the picker fragment as the whole content.
 */
package com.syvavia.presentation.checkin.log.export.userpicker

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class CheckInLogExportUserPickerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored state already holds the fragment, so adding it only on first creation avoids
        // replacing it with a new one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, CheckInLogExportUserPickerFragment()).commit()
        }
    }
}
