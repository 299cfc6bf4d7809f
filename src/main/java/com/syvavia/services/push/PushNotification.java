/*
 * Tracks which push notifications are showing and which push providers are available. History
 * keeps the text lines added for each notification id in a synchronized in-memory list multimap,
 * and a boolean flag per id in the "visible_notification" preferences. clear drops both, cancels
 * the system notification tagged with the id, cancels the summary once no ids remain, and informs
 * PushHistoryClearedReceiver. The provider registry maps each provider id to the last PushProvider
 * registered under it, exposed through a read-only view or an Optional lookup.
 */
package com.syvavia.services.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import com.syvavia.service.logging.Logger;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimaps;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

@SuppressWarnings({"unused", "WeakerAccess"})
public class PushNotification {
    public static final String TAG = "summary";
    // Numeric id of the summary notification, paired with TAG when cancelling it; it comes from
    // the tag's string hash, so it is the same on every run.
    public static final int SUMMARY_ID = TAG.hashCode();

    public static class History {
        private static final String PREFERENCES_KEY = "visible_notification";

        /**
         * Keyed by notification id; each list keeps insertion order and allows duplicate lines. It
         * lives only in memory, so it starts empty in each new process while the preference flags
         * persist.
         */
        private static final ListMultimap<String, CharSequence> HISTORY = Multimaps.synchronizedListMultimap(
                ArrayListMultimap.<String, CharSequence>create()
        );

        private static SharedPreferences preferences(Context context) {
            return context.getSharedPreferences(PREFERENCES_KEY, Context.MODE_PRIVATE);
        }

        /**
         * Returns a read-only view of the live list for the id, so lines added later show up
         * through it; an unknown id gives an empty list.
         */
        public static List<CharSequence> get(String notificationId) {
            return Collections.unmodifiableList(HISTORY.get(notificationId));
        }

        /**
         * Marks the id visible in preferences (written asynchronously by apply) and appends the
         * line; a list multimap put always adds, so the result is always true.
         */
        public static boolean put(Context context, String notificationId, CharSequence notification) {
            preferences(context).edit().putBoolean(notificationId, true).apply();
            return HISTORY.put(notificationId, notification);
        }

        /**
         * Each id gets its own broadcast PendingIntent because the id's hash is the request code;
         * FLAG_UPDATE_CURRENT refreshes the extras of an existing one for the same id instead of
         * making another.
         */
        public static PendingIntent getDeleteIntent(Context context, String notificationId){
            CancelPushIntent cancelPushIntent = new CancelPushIntent(context, notificationId);
            return PendingIntent.getBroadcast(context, notificationId.hashCode(),
                    cancelPushIntent, PendingIntent.FLAG_UPDATE_CURRENT
            );
        }

        public static List<CharSequence> clear(Context context, String notificationId) {
            // A null id is logged as an error and returns an empty list without touching
            // preferences, memory or posted notifications.
            if (notificationId == null) {
                Logger.Service.noTag().error(new Exception("push: notificationId is null"));
                return Collections.emptyList();
            }

            int notificationHash = notificationId.hashCode();

            Logger.Service.noTag().warning(String.format(
                    "push: before clear key: %s hash: %s keySet size: %s keys: %s",
                    notificationId, notificationHash, HISTORY.keySet().size(), HISTORY.keySet()
            ));

            preferences(context).edit().remove(notificationId).apply();

            // Removes and returns every line stored for the id; for an id with no entries the list
            // is empty and the cancels below still run.
            List<CharSequence> clearedNotifications = HISTORY.removeAll(notificationId);

            Logger.Service.noTag().warning(String.format(
                    "push: after clear key: %s hash: %s keySet size: %s keys: %s",
                    notificationId, notificationHash, HISTORY.keySet().size(), HISTORY.keySet()
            ));

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            // Cancels using the id as tag and its hash as numeric id, the same hash that
            // getDeleteIntent uses as its request code.
            notificationManager.cancel(notificationId, notificationHash);

            // The summary is cancelled only once no id has lines left: clearing "a" while "b"
            // still has one keeps the summary.
            if (HISTORY.keySet().isEmpty()) {
                Logger.Service.noTag().warning("push: should cancel summary notification!");
                notificationManager.cancel(PushNotification.TAG, PushNotification.SUMMARY_ID);
            }

            PushHistoryClearedReceiver.dispatch(context, notificationId);

            return clearedNotifications;
        }

        /**
         * Resets all tracking and cancels every notification the app has posted, summary included;
         * unlike clear it does not notify PushHistoryClearedReceiver.
         */
        public static void clearAll(Context context) {
            HISTORY.clear();
            preferences(context).edit().clear().apply();

            NotificationManagerCompat.from(context).cancelAll();
        }
    }

    public static class Provider {

    }

    private final static ConcurrentMap<String, PushProvider> pushProviders =
            Maps.newConcurrentMap();
    // Read-only view backed by the live map, so providers registered later appear through it.
    private final static Map<String, PushProvider> pushProviderView =
            Collections.unmodifiableMap(pushProviders);

    // Throws NullPointerException for a null provider, id or token stream; a provider whose id is
    // already present replaces the earlier one.
    public static void register(PushProvider pushProvider) {
        Preconditions.checkNotNull(pushProvider, "PushProvider is null");
        Preconditions.checkNotNull(pushProvider.getId(), "PushProvider id is null");
        Preconditions.checkNotNull(pushProvider.getToken(), "PushProvider token is null");
        pushProviders.put(pushProvider.getId(), pushProvider);
    }

    public static Map<String, PushProvider> getAllProviders() {
        return pushProviderView;
    }

    // Absent when no provider has been registered under providerId.
    public static Optional<PushProvider> getProvider(String providerId) {
        return Optional.fromNullable(pushProviders.get(providerId));
    }
}
