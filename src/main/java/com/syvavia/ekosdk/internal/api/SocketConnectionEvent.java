/*
 * Value holder pairing one socket connection event with the user, the socket and the raw arguments
 * it came with, for status checks and logging.
 */
package com.syvavia.ekosdk.internal.api;

import com.google.common.base.MoreObjects;

import io.socket.client.Socket;

import java.util.Arrays;

/**
 * One connection-level event of the SDK socket of a user.
 */
public class SocketConnectionEvent {

    private final String userId;
    private final Socket socket;
    private final String event;
    private final Object[] args;

    public SocketConnectionEvent(String userId, Socket socket, String event, Object[] args) {
        this.userId = userId;
        this.socket = socket;
        this.event = event;
        this.args = args;
    }

    /**
     * Asks the socket at call time, so the answer can differ from the socket's state when the
     * event was raised.
     */
    public boolean isConnected() {
        return socket.connected();
    }

    @Override
    public String toString() {
        // Shows the socket's id rather than the object, and deepToString also expands arrays
        // nested inside args.
        return MoreObjects.toStringHelper(this)
                .add("userId", userId)
                .add("socket", socket.id())
                .add("event", event)
                .add("args", Arrays.deepToString(args))
                .toString();
    }
}
