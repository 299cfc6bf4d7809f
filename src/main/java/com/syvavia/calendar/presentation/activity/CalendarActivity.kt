/*
 * Hosts CalendarPagerFragment as the whole content of the screen.
 */
package com.syvavia.calendar.presentation.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.syvavia.calendar.presentation.fragment.CalendarPagerFragment

/** The calendar feature's screen: its pages and create sheet. */
class CalendarActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start: after recreation the fragment manager restores the pager itself,
        // and replacing it again would drop its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, CalendarPagerFragment())
                .commit()
        }
    }
}
