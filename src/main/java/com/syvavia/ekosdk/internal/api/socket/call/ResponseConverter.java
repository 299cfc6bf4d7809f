/*
 * Turns a socket response into a typed result and may throw IOException.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.sdk.socket.model.SocketResponse;

import java.io.IOException;

public interface ResponseConverter<T> {
    T convert(SocketResponse response) throws IOException;
}
