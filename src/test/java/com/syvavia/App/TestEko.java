package com.syvavia.App;

import android.content.ComponentName;

import com.octo.android.robospice.UncachedSpiceService;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** The app under Robolectric: binding RoboSpice's service gives the service's binder, as on a device. */
public class TestEko extends Eko {

    @Override
    public void onCreate() {
        Shadows.shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, UncachedSpiceService.class),
                Robolectric.setupService(UncachedSpiceService.class).onBind(null));
        super.onCreate();
    }
}
