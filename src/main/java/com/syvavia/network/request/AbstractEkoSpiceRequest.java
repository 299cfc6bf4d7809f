/*
 * Base of RoboSpice requests that each send one RPC action over the socket stream and convert the
 * answer with the subclass's onResult. The setters return this, so params, cache key and cache
 * duration can be chained after construction. loadDataFromNetwork blocks its calling thread until
 * the answer arrives.
 */
package com.syvavia.network.request;

import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.RPCAction;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.octo.android.robospice.request.SpiceRequest;

/**
 * A RoboSpice request that makes one RPC call and turns its answer into T.
 */
public abstract class AbstractEkoSpiceRequest<T> extends SpiceRequest<T> {

    private final RPCAction action;
    /**
     * This starts empty, so an action sent without calling params() goes out with no arguments.
     */
    private Object[] params = new Object[0];
    private String cacheKey;
    private long cacheDuration;

    public AbstractEkoSpiceRequest(RPCAction action, Class<T> clazz) {
        super(clazz);
        this.action = action;
    }

    public abstract T onResult(RxRpcCallback.Result result) throws Exception;

    public AbstractEkoSpiceRequest<T> params(Object... params) {
        this.params = params;
        return this;
    }

    public AbstractEkoSpiceRequest<T> cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }

    public AbstractEkoSpiceRequest<T> duration(long cacheDuration) {
        this.cacheDuration = cacheDuration;
        return this;
    }

    public long getCacheDuration() {
        return cacheDuration;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    /**
     * With a null retry policy, RoboSpice does not retry a failed request.
     */
    public AbstractEkoSpiceRequest<T> noRetry() {
        setRetryPolicy(null);
        return this;
    }

    @Override
    public T loadDataFromNetwork() throws Exception {
        return onResult(RxEkoStream.INSTANCE.send(action, params).blockingGet());
    }
}
