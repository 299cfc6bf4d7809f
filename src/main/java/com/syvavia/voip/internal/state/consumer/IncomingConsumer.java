/*
 * Handles an incoming call: it ensures the notification channel exists, builds an insistent
 * notification with accept and reject actions that opens the incoming-call screen, then either
 * posts it directly or hands it to the foreground CallService, and finally starts the shared
 * 35-second timeout. Any exception inside is logged and swallowed, so accept never reports failure
 * to its caller.
 */
package com.syvavia.voip.internal.state.consumer;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.syvavia.voip.internal.InternalVoipApp;
import com.syvavia.voip.internal.db.entity.Call;
import com.syvavia.voip.internal.notification.IncomingCallNotification;
import com.syvavia.voip.internal.notification.channel.IncomingCallChannel;
import com.syvavia.voip.internal.state.consumer.action.CallAction;
import com.syvavia.voip.internal.ui.intent.IncomingIntent;

public class IncomingConsumer extends CallConsumer {

    @Override
    public void accept(Call call) throws Exception {
        Log.e("voip_tree","IncomingConsumer");
        try {
            Log.e("voip_tree","IncomingCallChannel");
            IncomingCallChannel incomingCallChannel = new IncomingCallChannel();
            // The channel is created first so its id can be passed to the notification builder.
            incomingCallChannel.create(context);

            Log.e("voip_tree","IncomingIntent");
            Intent intent = new IncomingIntent(context);
            Notification notification = createNotification(call, intent, incomingCallChannel.getId());

            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            boolean isTheAppOnForeground = InternalVoipApp.isTheAppOnForeground();
            int androidVersion = Build.VERSION.SDK_INT;
            // isBackgroundRestricted exists only from API 28, so the version check guards the call
            // on older devices.
            boolean isBackgroundRestricted = androidVersion >= Build.VERSION_CODES.P
                    && activityManager.isBackgroundRestricted();

            Log.e("voip_tree", String.format("isTheAppOnForeground:%s androidVersion:%s isBackgroundRestricted:%s",
                    isTheAppOnForeground,
                    androidVersion,
                    isBackgroundRestricted));

            // A background-restricted app can't start the call service, so only post the notification
            if (!isTheAppOnForeground
                    && androidVersion >= Build.VERSION_CODES.P
                    && isBackgroundRestricted) {
                // Example: app in the background on API 28 with the restriction set takes this
                // branch; the same app in the foreground, or any app on API 27, goes to
                // startService instead.
                Log.e("voip_tree","showNonStickyIncomingNotification");
                showNonStickyIncomingNotification(notification);
            } else {
                Log.e("voip_tree","startService");
                startService(notification);
            }

            Log.e("voip_tree","startTimeout");
            // Runs in both branches; if a timeout is already held, this call does nothing.
            startTimeout(call.getCallId());
        }catch (Exception e){
            Log.e("voip_tree","e:"+e.getMessage());
        }

    }

    private Notification createNotification(Call call, Intent intent, String channelId) {
        // Codes 3111 and 3110 differ so the accept and reject PendingIntents stay separate instead
        // of one overwriting the other's extras.
        final PendingIntent acceptActionIntent = getCallActionIntent(
                call.getCallId(), CallAction.ACCEPT, 3111);

        final PendingIntent rejectActionIntent = getCallActionIntent(
                call.getCallId(), CallAction.REJECT, 3110);

        final IncomingCallNotification incomingCallNotification = new IncomingCallNotification(context,
                call.getCallId(), acceptActionIntent, rejectActionIntent)
                .setNotificationFlags(Notification.FLAG_INSISTENT);

        // The content intent opens the incoming-call activity through the shared request-code-0
        // PendingIntent.
        return incomingCallNotification.build(getPendingIntent(intent), channelId)
                .create();
    }
}
