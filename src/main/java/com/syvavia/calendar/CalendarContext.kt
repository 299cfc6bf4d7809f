/*
 * Supplies calendar code, such as the event database lookup, with the Context returned by
 * Eko.get().
 */
package com.syvavia.calendar

import android.content.Context
import com.syvavia.App.Eko

object CalendarContext {
    fun get(): Context = Eko.get()
}
