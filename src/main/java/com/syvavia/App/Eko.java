package com.syvavia.App;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.syvavia.api.EkoClientProperties;
import com.syvavia.core.domain.EkoDomain;

import timber.log.Timber;

/**
 * The application: sets going what the app needs before any screen starts.
 */
public class Eko extends Application {

    public static final String DEFAULT_CHANNEL_ID = "eko_default_channel";

    private static Eko instance;

    public EkoDomain domain;

    public static Eko get() {
        return instance;
    }

    public static Eko app() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        createNotificationChannel();
        domain = new EkoDomain(this);
        domain.getSocketConnect().execute(new EkoClientProperties()).onErrorComplete().subscribe();
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(DEFAULT_CHANNEL_ID,
                    getString(com.ekocustom.cppc.R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
