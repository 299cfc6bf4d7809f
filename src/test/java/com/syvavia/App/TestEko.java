package com.syvavia.App;

import com.syvavia.voip.internal.provider.ContextProvider;

/**
 * The application under Robolectric (found by its name): Android creates the manifest's providers before the
 * application's onCreate; Robolectric doesn't, so the VoIP context provider is created here first.
 */
public class TestEko extends Eko {

    @Override
    public void onCreate() {
        new ContextProvider().attachInfo(this, null);
        super.onCreate();
    }
}
