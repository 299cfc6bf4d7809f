package com.syvavia.App;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.octo.android.robospice.UncachedSpiceService;

import org.robolectric.Robolectric;

/**
 * The application under Robolectric (found by its name): binding to the RoboSpice service hands out
 * a created service, as a device would.
 */
public class TestEko extends Eko {

    @Override
    public void onCreate() {
        UncachedSpiceService service = Robolectric.setupService(UncachedSpiceService.class);
        shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, UncachedSpiceService.class),
                service.onBind(new Intent(this, UncachedSpiceService.class)));
        super.onCreate();
    }
}
