/*
 * Reads and builds notification settings: whether the app may post notifications, the request map
 * for a snooze, and the seconds left in a snooze counted from a stored last-update time. That time
 * lives in the app's shared preferences file under a fixed key, read through an Rx preference.
 */
package com.syvavia.eko.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import com.syvavia.App.Eko;
import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class NotificationsUtils {

  private static final String PREFERENCE_KEY = "com.ekocustom.cppc.notification.time.last.update";
  public static final String NOTIFICATIONSETTINGS = "notificationSettings";
  public static final String TYPE = "all";

  public static boolean isNotificationEnabled(Context context) {
    return NotificationManagerCompat.from(context).areNotificationsEnabled();
  }


  /**
   * Builds {"notificationSettings": {"all": time}}; time is stored as an Integer.
   */
  public static Map<String, Object> getSnoozeObj(int time) {

    Map<String, Object> param = new HashMap<>();
    Map<String, Object> all = new HashMap<>();
    all.put(TYPE, time);
    param.put(NOTIFICATIONSETTINGS, all);

    return param;
  }

  public static Preference<Long> lastUpdate() {
    SharedPreferences preferences = Eko.get().getSharedPreferences("Eko.sharedPreferences", Context.MODE_PRIVATE);
    RxSharedPreferences rxSharedPreferences = RxSharedPreferences.create(preferences);
    // When the key has never been written, the default is the current time, so the remaining
    // snooze then comes out at about the full snooze length.
    return rxSharedPreferences.getLong(PREFERENCE_KEY, System.currentTimeMillis());
  }

  public static int getRemainingTimeSnooze(int snooze) {
    if (snooze < 0) {
      return 0;
    }

    // Works in whole seconds: if the update was stored at 1000 s, snooze is 300 and now is 1100 s,
    // diff is 200.
    long diff = lastUpdate().get() / 1000 + snooze - System.currentTimeMillis() / 1000;

    return (diff > 0) ? (int) diff : 0;
  }
}
