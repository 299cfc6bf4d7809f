/*
 * Gives reactive access to a long timestamp kept under its own key in the "Eko.sharedPreferences"
 * file, the same file that SuspendedUser uses.
 */
package com.syvavia.suspension;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvavia.App.Eko;
import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

public class PinLockSuspendedUser {
    public static final long MIN_BAN_TIME_IN_MILLIS = 60000 * 3; // 3 minutes (in milliseconds)
    private static final String PREFERENCE_KEY = "com.ekocustom.cppc.pin.lock.suspension.time.last.update";

    public static Preference<Long> lastUpdate() {
        SharedPreferences sharedPreferences = Eko.get().getSharedPreferences("Eko.sharedPreferences", Context.MODE_PRIVATE);
        RxSharedPreferences rxPreferences = RxSharedPreferences.create(sharedPreferences);
        // The default is taken at call time, so before anything is stored get() yields the current
        // time in milliseconds.
        return rxPreferences.getLong(PREFERENCE_KEY, System.currentTimeMillis());
    }
}
