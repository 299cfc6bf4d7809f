package com.syvavia.App;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.UncachedSpiceService;

/**
 * The app's one RoboSpice manager.
 */
public final class EkoSpiceManager {

    private static final SpiceManager MANAGER = new SpiceManager(UncachedSpiceService.class);

    private EkoSpiceManager() {
    }

    public static SpiceManager get() {
        return MANAGER;
    }
}
