/*
 * Sets up the app as its process starts: the lifecycle counter, logging, the local databases, the
 * login provider, the notification channel, the push token, the domain layer, and the card and
 * calendar modules. It then subscribes to socket events before asking the domain to connect.
 * Connected events feed the network configuration and VoIP registration, and created messages are
 * written to Realm. The static instance is assigned at the top of onCreate, so get, app and
 * getLifecycle return null or fail before then. logout clears local traces once the configuration
 * logout completes.
 */
package com.syvavia.App;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.syvavia.api.EkoClientProperties;
import com.syvavia.api.EkoHttpHeaderProvider;
import com.syvavia.calendar.CalendarSync;
import com.syvavia.card.CardModule;
import com.syvavia.common.voip.EkoVoip;
import com.syvavia.config.EkoConfig;
import com.syvavia.config.EkoConfigManager;
import com.syvavia.core.domain.EkoDomain;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.Models.Message;
import com.syvavia.Stream.requests.MessageRequestAction;
import com.syvavia.network.s.RxSocketSystemDataProcessor;
import com.syvavia.Receivers.NotificationBuilder;
import com.syvavia.core.model.socket.SocketPreferenceStore;
import com.syvavia.ekosdk.internal.data.EkoDatabase;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.login.provider.EkoLoginProvider;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.rx.ErrorConsumer;
import com.syvavia.services.push.PushNotification;
import com.syvavia.services.push.fcm.FcmPushProvider;

import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import timber.log.Timber;

/**
 * The application: sets going what the app needs before any screen starts.
 */
public class Eko extends Application {

    /**
     * Id of the channel created in createNotificationChannel.
     */
    public static final String DEFAULT_CHANNEL_ID = "eko_default_channel";
    /** The event the server sends on each socket connection, with the network's settings times. */
    public static final String CONNECTED_EVENT = "system.connected";

    private static Eko instance;
    private final AppLifecycle lifecycle = new AppLifecycle();

    public EkoDomain domain;

    public static Eko get() {
        return instance;
    }

    public static Eko app() {
        return instance;
    }

    public static AppLifecycle getLifecycle() {
        return instance.lifecycle;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registered before any activity can start, so the start count begins at zero and stays
        // accurate.
        registerActivityLifecycleCallbacks(lifecycle);
        // Plants a debug tree only when none is planted, so a second call never doubles each log
        // line.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        // Realm must be initialised before any Realm instance is opened by the code below.
        Realm.init(this);
        EkoDatabase.init(this);
        UserDatabase.init(this);
        EkoLoginProvider.provider = new EkoLoginProvider() {
            @Override
            public String baseUrl() {
                // Read at each call, so it follows the stored server URL, with a trailing slash
                // appended.
                return EkoSharedPreferencesSingleWrapper.INSTANCE.serverHttpUrl() + "/";
            }

            @Override
            public Map<String, String> headers() {
                return new EkoHttpHeaderProvider().getAllAsMap();
            }
        };
        createNotificationChannel();
        FcmPushProvider.saveToken(this);
        domain = new EkoDomain(this);
        CardModule.start(this);
        CalendarSync.INSTANCE.start();
        domain.getSocketLiveEventUC().execute(CONNECTED_EVENT).subscribe(event -> {
            EkoConfigManager config = new EkoConfig().manage();
            // A connected event without results passes null, and activation errors go to
            // ErrorConsumer rather than crashing.
            config.onSocketConnectedDataReceived(event.hasResults() ? event.jsonResult() : null);
            config.activate().subscribe(() -> { }, new ErrorConsumer());
        });
        // A second subscription to the same event: it registers VoIP with the event's uid and the
        // stored socket token, and skips events without results.
        domain.getSocketLiveEventUC().execute(CONNECTED_EVENT)
                .filter(event -> event.hasResults())
                .map(event -> event.jsonResult().getString("uid"))
                .subscribe(uid -> EkoVoip.register(uid, new SocketPreferenceStore(this).token()), new ErrorConsumer());
        // A message the server pushes as it is posted is stored with the rest, for the open chats and comment rooms.
        domain.getSocketLiveEventUC().execute(MessageRequestAction.CREATE.getAction()).observeOn(Schedulers.single())
                .subscribe(event -> RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> Message.createOrUpdate(realm, event.jsonResult())), new ErrorConsumer());
        // The session's entry data is kept from the first connection on, for the screens that start later.
        RxSocketSystemDataProcessor.INSTANCE.entryDataProcessed();
        // Called after all listeners above are subscribed. onErrorComplete turns a connection
        // failure into completion, so onCreate never sees it.
        domain.getSocketConnect().execute(new EkoClientProperties()).onErrorComplete().subscribe();
    }

    /** Forgets what the signed-out account left behind: its configuration, notifications and push token. */
    public Completable logout() {
        // The local clearing runs only when the configuration logout completes; if that errors,
        // notifications and the token are left as they were.
        return new EkoConfig().manage().logout().doOnComplete(() -> {
            PushNotification.History.clearAll(this);
            NotificationBuilder.clearThreads();
            new FcmPushProvider(this).clearLastRegisteredToken();
        });
    }

    private void createNotificationChannel() {
        // Notification channels exist from API 26; older versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(DEFAULT_CHANNEL_ID,
                    getString(com.ekocustom.cppc.R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
