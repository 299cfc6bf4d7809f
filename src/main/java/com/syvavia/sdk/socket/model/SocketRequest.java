package com.syvavia.sdk.socket.model;

import com.syvavia.sdk.socket.util.EkoGson;

/**
 * An SDK RPC: the method name and this object's JSON form as its one parameter. Two requests are
 * equal when they call the same method with the same JSON.
 */
public abstract class SocketRequest {

    public abstract String method();

    @Override
    public boolean equals(Object o) {
        return o instanceof SocketRequest && method().equals(((SocketRequest) o).method())
                && EkoGson.get().toJson(this).equals(EkoGson.get().toJson(o));
    }

    @Override
    public int hashCode() {
        return 31 * method().hashCode() + EkoGson.get().toJson(this).hashCode();
    }
}
