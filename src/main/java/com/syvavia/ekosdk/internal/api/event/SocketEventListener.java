package com.syvavia.ekosdk.internal.api.event;

import io.socket.emitter.Emitter;

import timber.log.Timber;

/**
 * Listener of one event the server pushes to the SDK socket.
 */
public abstract class SocketEventListener implements Emitter.Listener {

    public abstract String getEvent();

    protected void onEvent(String event, Object... args) {
        Timber.i("event: %s", event);
    }

    @Override
    public void call(Object... args) {
        onEvent(getEvent(), args);
    }
}
