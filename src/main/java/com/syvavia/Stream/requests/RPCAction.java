/*
 * Implementers supply only the method string: toRequest wraps it in a request that returns the
 * server's result untouched, and fromAction builds an action from a raw string.
 */
package com.syvavia.Stream.requests;

import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.network.request.AbstractEkoSpiceRequest;

/**
 * An RPC method of the server, named "entity.method".
 */
public interface RPCAction {

    String getAction();

    default AbstractEkoSpiceRequest<RxRpcCallback.Result> toRequest() {
        return new AbstractEkoSpiceRequest<RxRpcCallback.Result>(this, RxRpcCallback.Result.class) {
            @Override
            public RxRpcCallback.Result onResult(RxRpcCallback.Result result) {
                return result;
            }
        };
    }

    static RPCAction fromAction(String action) {
        // A lambda fits because getAction is the sole abstract method.
        return () -> action;
    }
}
