package com.syvavia.config;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvavia.App.Eko;
import com.syvavia.api.EkoClientProperties;
import com.syvavia.core.model.socket.SocketRemote;

import java.util.function.BooleanSupplier;

/** Test waits: runs the main looper until a condition holds; a fresh socket connection. */
public final class Waits {

    public static void until(BooleanSupplier condition) throws InterruptedException {
        assertTrue(within(10000, condition));
    }

    /** Whether the condition holds within the given time, the main looper run meanwhile. */
    private static boolean within(long millis, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /**
     * Drops the connection the test started with (and an answer still on its way), then the stored config, until the
     * new connection's config is fetched and not yet active (an answer that came late may have activated it at once).
     */
    public static void freshConfig() throws InterruptedException {
        for (int tries = 0; tries < 3; tries++) {
            SocketRemote.getInstance().disconnect();
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            Eko.app().logout().blockingAwait();
            reconnect();
            if (within(5000, new EkoConfig()::hasNewConfig)) return;
        }
    }

    public static void reconnect() {
        SocketRemote.getInstance().disconnect();
        Eko.app().domain.getSocketConnect().execute(new EkoClientProperties()).blockingAwait();
    }
}
