/*
 * Base for call notifications. Callers set the title, text and flags through a fluent API, then
 * call build to make a NotificationCompat.Builder from prepare, and then call create to produce
 * the Notification. The title defaults to a formatted string containing the app name. The call's
 * display name and image URL come from blocking on the voip user's group lookup for callId. The
 * image load is posted to the main looper, while create returns at once.
 */
package com.syvavia.voip.internal.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.syvavia.service.image.loader.ImageLoader;
import com.syvavia.voip.R;
import com.syvavia.voip.VoipCustomisation;
import com.syvavia.voip.VoipUser;
import com.syvavia.voip.internal.InternalVoipApp;
import com.syvavia.voip.internal.OnLoadBitmapListener;

@SuppressWarnings("WeakerAccess")
public abstract class VoipNotification {

    public static final int DEFAULT_ID = 1;

    // Request code
    public static final int REJECT_CALL_REQUEST_CODE = 3110;
    public static final int ACCEPT_CALL_REQUEST_CODE = 3111;
    public static final int END_CALL_REQUEST_CODE = 3112;

    /***********************************************************************
     * Member Variables
     ***********************************************************************/

    @NonNull
    private final Context context;

    /**
     * The NotificationCompat.Builder object created in build()
     */
    private NotificationCompat.Builder builder;
    /**
     * The contentText value to be used by the notification builder
     */
    private String contentText;
    /**
     * The contentTitle value to be used by the notification builder
     */
    private String contentTitle;
    /**
     * The call whose display name and image are shown
     */
    private final String callId;
    /**
     * The notification flags
     */
    private Integer notificationFlags;

    /**
     * Runs getAppName during construction, so the InternalVoipApp customisation must be readable
     * by then; content text starts empty rather than null.
     */
    VoipNotification(Context context, String callId) {
        this.context = context;
        this.callId = callId;
        contentText = "";
        contentTitle = getContext().getString(R.string.notification_title, getAppName());
    }

    public VoipNotification setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public VoipNotification setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
        return this;
    }

    /**
     * Stored as a boxed Integer so create can tell unset (null) from zero; when set, it replaces
     * the built notification's flags entirely instead of adding to them.
     */
    public VoipNotification setNotificationFlags(int notificationFlags) {
        this.notificationFlags = notificationFlags;
        return this;
    }

    public Context getContext() {
        return context;
    }

    /***********************************************************************
     * Builder Method
     ***********************************************************************/
    protected NotificationCompat.Builder prepare(PendingIntent startPendingIntent, String channelId) {
        // Ongoing keeps the user from swiping the notification away; priority comes from
        // getPriority so subclasses can raise it, and the title and text go through overridable
        // getters.
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setContentTitle(getContentTitle())
                .setContentText(getContentText())
                .setContentIntent(startPendingIntent)
                .setPriority(getPriority())
                .setOngoing(true)
                .setCategory(NotificationCompat.CATEGORY_CALL);
    }

    protected String getContentTitle() {
        return contentTitle;
    }

    protected String getContentText() {
        return contentText;
    }

    protected int getPriority() {
        return NotificationCompat.PRIORITY_DEFAULT;
    }

    /***********************************************************************
     * Create Method
     ***********************************************************************/

    public VoipNotification build(PendingIntent startPendingIntent, String channelId) {
        // Must run before create, which reads builder without a null check; calling create first
        // throws a NullPointerException.
        builder = prepare(startPendingIntent, channelId);
        return this;
    }

    private Notification create(Bitmap bitmap) {
        // A null bitmap leaves whatever large icon the builder already has.
        if (bitmap != null) {
            builder.setLargeIcon(bitmap);
        }
        Notification notification = builder.build();
        if (notificationFlags != null) {
            notification.flags = notificationFlags;
        }
        return notification;
    }

    public Notification create() {
        loadImageAsBitmap(new OnLoadBitmapListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
            }

            @Override
            public void onFailed() {
            }
        });
        return create(null);
    }

    private void loadImageAsBitmap(OnLoadBitmapListener callback) {
        // Target size in pixels, taken from the platform's large-icon dimensions and handed to the
        // loader below.
        int height = context.getResources().getDimensionPixelOffset(android.R.dimen.notification_large_icon_height);
        int width = context.getResources().getDimensionPixelOffset(android.R.dimen.notification_large_icon_width);
        // This lookup blocks the calling thread; with no URL the failure callback runs
        // synchronously on that thread.
        if (getDisplayImageUrl() == null) {
            callback.onFailed();
        } else {
            // The load is posted to the main looper, so its callbacks fire later on the main
            // thread, and the URL is looked up a second time there, blocking that thread.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> ImageLoader.of(context).loadBitmap(getDisplayImageUrl())
                    .into(new ImageLoader.OnLoadBitmapListener() {
                        @Override
                        public void onSuccess(@Nullable Bitmap bitmap) {
                            callback.onSuccess(bitmap);
                        }

                        @Override
                        public void onFailed() {
                            callback.onFailed();
                        }
                    }, width, height));
        }
    }

    String getDisplayName() {
        // blockingGet waits for the group stream's result for callId, so this must not be called
        // where blocking is disallowed.
        return InternalVoipApp.getVoipUser()
                .group(callId)
                .blockingGet()
                .getDisplayName();
    }

    String getAppName() {
        VoipCustomisation customisation = InternalVoipApp.getCustomisation();
        // Falls back to a fixed name when no customisation has been registered.
        return customisation != null ? customisation.getAppName() : "Eko";
    }

    private String getDisplayImageUrl() {
        return InternalVoipApp.getVoipUser()
                .group(callId)
                .blockingGet()
                .getDisplayImageUrl();
    }

}
