/*
 * Gives reactive access to the suspension's last-update timestamp in milliseconds, which
 * SuspendedUserActivity adds to the account's suspension time.
 */
package com.syvavia.suspension;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvavia.App.Eko;
import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

public class SuspendedUser {

    /**
     * A remaining suspension of this many seconds or fewer closes SuspendedUserActivity instead of
     * showing a countdown.
     */
    public static final long MIN_BAN_TIME_IN_SEC = 3; // 3 seconds
    private static final String PREFERENCE_KEY = "com.ekocustom.cppc.suspension.time.last.update";


    public static Preference<Long> lastUpdate() {
        SharedPreferences sharedPreferences = Eko.get().getSharedPreferences("Eko.sharedPreferences", Context.MODE_PRIVATE);
        RxSharedPreferences rxPreferences = RxSharedPreferences.create(sharedPreferences);
        // An unset key reads as the current time at this call.
        return rxPreferences.getLong(PREFERENCE_KEY, System.currentTimeMillis());
    }

}
