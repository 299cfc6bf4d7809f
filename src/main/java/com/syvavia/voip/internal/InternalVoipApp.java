/*
 * A static holder that VoipApp.register fills and unregister empties, so code without a reference
 * to the app can reach it, its client and the media engine. The three volatile fields are written
 * together in set. It also reports whether this package's process is in the foreground.
 */
package com.syvavia.voip.internal;

import android.app.ActivityManager;
import android.content.Context;

import androidx.annotation.Nullable;

import com.syvavia.voip.VoipApp;
import com.syvavia.voip.VoipClient;
import com.syvavia.voip.VoipCustomisation;
import com.syvavia.voip.VoipSocket;
import com.syvavia.voip.VoipUser;
import com.syvavia.voip.internal.provider.ContextProvider;

import java.util.List;

/**
 * The registered app and client, for the module's own screens, services and workers.
 */
public class InternalVoipApp {

    private static volatile VoipApp app;
    private static volatile VoipClient client;
    private static volatile VoipCall voipCall;

    public static void set(@Nullable VoipApp voipApp, @Nullable VoipClient voipClient, @Nullable VoipCall call) {
        app = voipApp;
        client = voipClient;
        voipCall = call;
    }

    @Nullable
    public static VoipApp getApp() {
        return app;
    }

    @Nullable
    public static VoipCall getVoipCall() {
        return voipCall;
    }

    /**
     * getVoipUser and getSocket read client directly, so they need a registered app;
     * getCustomisation returns null instead when none is registered.
     */
    public static VoipUser getVoipUser() {
        return client.getUser();
    }

    public static VoipSocket getSocket() {
        return client.getSocket();
    }

    @Nullable
    public static VoipCustomisation getCustomisation() {
        return client == null ? null : client.getCustomisation();
    }

    /**
     * True only when a running process whose name equals this package has foreground importance; a
     * null process list counts as not in the foreground.
     */
    public static boolean isTheAppOnForeground() {
        Context context = ContextProvider.get();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.processName.equals(context.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
