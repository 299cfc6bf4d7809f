package com.syvavia.core.model.socket;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module of the socket: the one connection and event hub, and the preferences.
 */
@Module
public class SocketScope {

    @Provides
    SocketRemote remote() {
        return SocketRemote.getInstance();
    }

    @Provides
    SocketLiveEvent event(Application application) {
        return SocketLiveEvent.getInstance();
    }

    @Provides
    SocketPreferenceStore preferences(Application application) {
        return new SocketPreferenceStore(application);
    }
}
