package com.syvavia.App;

import com.syvavia.voip.internal.provider.ContextProvider;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The application under Robolectric (found by its name): Android creates the manifest's providers before the
 * application's onCreate; Robolectric doesn't, so the VoIP context provider is created here first. Robolectric
 * also drops the main looper's queue between tests, and with it ButterKnife's re-enabling of clicks after one.
 */
public class TestEko extends Eko {

    @Override
    public void onCreate() {
        new ContextProvider().attachInfo(this, null);
        try {
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
