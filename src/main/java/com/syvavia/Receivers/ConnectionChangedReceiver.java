/*
 * Listens for connectivity broadcasts through one shared instance and compares each broadcast with
 * the network type and connected state saved from the one before. A change of type, or a broadcast
 * without a connection, marks the connection stale. The first broadcast that finds a connection
 * while it is stale clears the flag. It then schedules a task on the single-thread executor that
 * posts to the main thread after 2000 ms.
 */
package com.syvavia.Receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@Deprecated
public class ConnectionChangedReceiver extends BroadcastReceiver {

    private final static String TAG = ConnectionChangedReceiver.class.getSimpleName();
    private boolean isWifiLast;
    private boolean isMobileDataLast;
    private boolean connectedLast;
    private boolean staleConnection;

    static ScheduledExecutorService executorService = Executors.newSingleThreadScheduledExecutor();


    /**
     * register and unregister both use this one instance, so the receiver that is removed is the
     * same one that was added.
     */
    private static ConnectionChangedReceiver _instance = null;

    private static synchronized ConnectionChangedReceiver getInstance() {
        if (_instance == null) {
            _instance = new ConnectionChangedReceiver();
        }
        return _instance;
    }

    /**
     * Stops a second registration, and stops an unregister call when nothing is registered.
     */
    private static boolean registered = false;
    public static void register(Context context) {
        if (registered) {return;}
        context.registerReceiver(getInstance(), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        registered = true;
    }
    public static void unregister(Context context) {
        if ( ! registered) {return;}
        context.unregisterReceiver(getInstance());
        registered = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isWifi = (activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI);
        boolean isMobileData = (activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);

        boolean isConnected = (activeNetwork != null && activeNetwork.isConnected());
        boolean isNetworkChange = (isWifiLast != isWifi || isMobileDataLast != isMobileData);
        boolean isConnectedChange = (connectedLast != isConnected);
        // This reads as isNetworkChange || (!isConnected && (isConnectedChange ||
        // staleConnection)). Example: Wi-Fi was connected and a broadcast arrives with no active
        // network. isWifiLast is true and isWifi is false, so the connection is marked stale. A
        // later mobile connection clears the flag and schedules the task.
        if (isNetworkChange || ! isConnected && (isConnectedChange || staleConnection)) {
            staleConnection = true;
        }

        if (isConnected && staleConnection) {
            // back from the stale connection for the first time.
            staleConnection = false;
            executorService.schedule(new Runnable() {
                @Override
                public void run() {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            }, 2000, TimeUnit.MILLISECONDS);

        }

        // These are saved only after the comparisons above, because those comparisons need the
        // values from the previous broadcast.
        isWifiLast = isWifi;
        isMobileDataLast = isMobileData;
        connectedLast = isConnected;
    }
}
