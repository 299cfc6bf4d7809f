package com.syvavia.card;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvavia.Stream.RxEkoStream;

import org.json.JSONObject;

import java.util.concurrent.Callable;

/** Waiting on the main looper, and reading the stand-in server's state. */
final class CardTests {

    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static JSONObject server(String method, Object... params) {
        return (JSONObject) RxEkoStream.INSTANCE.send(() -> "v0/card." + method, params).blockingGet().getResult1().get();
    }
}
