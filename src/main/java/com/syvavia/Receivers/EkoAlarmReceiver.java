/*
 * setAlarm and cancelAlarm build equal broadcast PendingIntents: request code 0 and an explicit
 * intent to this class. Because of that, cancelAlarm removes what setAlarm scheduled, and a later
 * setAlarm replaces the earlier time. When the alarm fires, onReceive opens one Realm transaction
 * and calls setAll(0) on the notification settings of the first stored account's user. A missing
 * account, user or settings object leaves the data untouched.
 */
package com.syvavia.Receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.AccountDB;
import com.syvavia.Models.UserDB;
import com.syvavia.eko.Utils.RealmUtil;

import java.util.Calendar;

/** The end of the notification snooze: when it rings, the signed-in user's snooze is stored as off. */
public class EkoAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> {
            AccountDB account = realm.where(AccountDB.class).findFirst();
            UserDB user = account == null ? null : account.getUser();
            if (user != null && user.getNotificationSettings() != null) {
                user.getNotificationSettings().setAll(0);
            }
        });
    }

    public void setAlarm(Context context, Calendar calendar) {
        // RTC_WAKEUP takes wall-clock milliseconds and wakes the device; set() lets the system
        // deliver somewhat late.
        alarmManager(context).set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent(context));
    }

    public void cancelAlarm(Context context) {
        alarmManager(context).cancel(pendingIntent(context));
    }

    private static AlarmManager alarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent pendingIntent(Context context) {
        return PendingIntent.getBroadcast(context, 0, new Intent(context, EkoAlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
    }
}
