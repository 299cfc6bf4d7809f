/*
 * Turns one socket.io acknowledgement into the outcome of a Single: an error in the first argument
 * fails it with BackendException, otherwise the second argument succeeds it as a Result.
 */
package com.syvavia.core.service.rxsocket;

import com.syvavia.service.socket.exception.BackendException;
import com.google.common.base.Optional;

import io.reactivex.SingleEmitter;
import io.socket.client.Ack;

import org.json.JSONObject;

/**
 * Ack of one RPC emit: the server answers (error, result1); a non-null error fails the call.
 */
public class RxRpcCallback implements Ack {

    private final SingleEmitter<Result> emitter;

    public RxRpcCallback(SingleEmitter<Result> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void call(Object... args) {
        // A missing argument counts as null and JSONObject.NULL counts as no error, so (null, x)
        // and (JSONObject.NULL, x) both succeed.
        Object error = args.length > 0 ? args[0] : null;
        if (error != null && !JSONObject.NULL.equals(error)) {
            emitter.onError(new BackendException(error.toString()));
        } else {
            emitter.onSuccess(new Result(args.length > 1 ? args[1] : null));
        }
    }

    public static class Result {

        private final Optional<Object> result1;

        public Result(Object result1) {
            // JSONObject.NULL, null or a missing second argument all become an absent Optional.
            this.result1 = Optional.fromNullable(JSONObject.NULL.equals(result1) ? null : result1);
        }

        public Optional<Object> getResult1() {
            return result1;
        }
    }
}
