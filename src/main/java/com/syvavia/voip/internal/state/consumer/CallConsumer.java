/*
 * Shared base for call-state consumers: each subclass receives a Call in accept and uses these
 * helpers to schedule WorkManager jobs, start or stop the foreground CallService, post
 * notifications and run timers. The heartbeat and timeout subscriptions are held in static
 * CompositeDisposables shared by every consumer instance, so a stop on any consumer ends what
 * another consumer started.
 */
package com.syvavia.voip.internal.state.consumer;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.syvavia.voip.internal.db.entity.Call;
import com.syvavia.voip.internal.event.local.LocalEvent;
import com.syvavia.voip.internal.event.local.LocalEventSubject;
import com.syvavia.voip.internal.provider.ContextProvider;
import com.syvavia.voip.internal.service.CallActionService;
import com.syvavia.voip.internal.service.CallService;
import com.syvavia.voip.internal.socket.work.HeartbeatWorker;
import com.syvavia.voip.internal.socket.work.VoipWorker;
import com.syvavia.voip.internal.state.consumer.action.CallAction;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import static android.app.PendingIntent.FLAG_UPDATE_CURRENT;

public abstract class CallConsumer implements Consumer<Call> {

    /**
     * Seconds between ticks; Flowable.interval also waits one period before the first tick, so
     * heartbeats go out at 5, 10, 15 seconds and so on.
     */
    private final static long HEARTBEAT_INTERVAL = 5L;
    private final static CompositeDisposable HEARTBEAT_INTERVAL_DISPOSABLE = new CompositeDisposable();

    /**
     * Seconds until the TIMEOUT event: 30 + 5 = 35.
     */
    private final static long CALL_TIMEOUT = 30 + 5L;
    private final static CompositeDisposable CALL_TIMEOUT_DISPOSABLE = new CompositeDisposable();

    final Context context;

    CallConsumer() {
        this.context = ContextProvider.get();
    }

    void startHeartbeatInterval(final String callId,
                                final String voipId) {
        // Only one heartbeat loop runs at a time; later calls, even with another call id, are
        // ignored until stopHeartbeatInterval empties the set.
        if (HEARTBEAT_INTERVAL_DISPOSABLE.size() == 0) {
            // Each tick enqueues a new one-time HeartbeatWorker carrying the ids captured at
            // start.
            HEARTBEAT_INTERVAL_DISPOSABLE.add(Flowable.interval(HEARTBEAT_INTERVAL, TimeUnit.SECONDS)
                    .doOnNext(tick -> enqueue(HeartbeatWorker.class, new Data.Builder()
                            .putString("call_id", callId)
                            .putString("voip_id", voipId)
                            .build()))
                    .subscribeOn(Schedulers.io())
                    .subscribe());
        }
    }

    void stopHeartbeatInterval() {
        // clear disposes the interval and empties the set, which lets the next start subscribe
        // again.
        HEARTBEAT_INTERVAL_DISPOSABLE.clear();
    }

    void enqueue(Class<? extends VoipWorker> worker, Data data) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(worker)
                .setInputData(data)
                .build();
        WorkManager.getInstance().enqueue(request);
    }

    void startActivity(Intent intent) {
        context.startActivity(intent);
    }

    void startService(Notification notification) {
        Timber.tag("voip_tree").i("start service");
        // On Android O and later this goes through startForegroundService, so CallService must
        // promote itself with this notification soon after it starts.
        ContextCompat.startForegroundService(context, getServiceIntent(notification));
    }

    void stopService() {
        Timber.tag("voip_tree").i("stop service");
        Intent intent = new Intent(context, CallService.class);
        // CallService is asked to stop itself through this extra rather than through
        // Context.stopService.
        intent.putExtra("stop_self", true);
        try {
            context.startService(intent);
        } catch (IllegalStateException e) {
            // Background start limits can make startService throw here; the error is logged and
            // dropped so callers continue.
            Timber.tag("voip_tree").w(e);
        }
    }

    void startTimeout(String callId) {
        // The fired timer's disposable stays in the set, so no new timeout starts until
        // stopTimeout clears it.
        if (CALL_TIMEOUT_DISPOSABLE.size() == 0) {
            CALL_TIMEOUT_DISPOSABLE.add(Flowable.timer(CALL_TIMEOUT, TimeUnit.SECONDS)
                    .doOnNext(tick -> LocalEventSubject.get().onNext(LocalEvent.TIMEOUT, callId))
                    .subscribe());
        }
    }

    void stopTimeout() {
        CALL_TIMEOUT_DISPOSABLE.clear();
    }

    private Intent getServiceIntent(Notification notification) {
        Intent intent = new Intent(context, CallService.class);
        intent.putExtra("call_notification", notification);
        return intent;
    }

    PendingIntent getCallActionIntent(String callId,
                                      CallAction action,
                                      int requestCode) {
        Intent intent = new Intent(context, CallActionService.class);
        intent.putExtra("call_action", action.getActionName());
        intent.putExtra("call_id", callId);
        // FLAG_UPDATE_CURRENT overwrites extras of a PendingIntent with the same request code, so
        // each action needs its own code.
        return PendingIntent.getService(context, requestCode, intent, FLAG_UPDATE_CURRENT);
    }

    PendingIntent getPendingIntent(Intent intent) {
        // Request code 0 is fixed, so every call reuses and updates the same activity
        // PendingIntent.
        return PendingIntent.getActivity(context, 0, intent, FLAG_UPDATE_CURRENT);
    }

    void showNonStickyIncomingNotification(Notification notification) {
        // Id 1 must match the id cancelled in dismissNonStickyIncomingNotification.
        NotificationManagerCompat.from(context).notify(1, notification);
    }

    void dismissNonStickyIncomingNotification() {
        NotificationManagerCompat.from(context).cancel(1);
    }
}
