/*
 * Base for group-member changes: it sends the RPC, delegates storing the reply to the subclass
 * through onResult, and reports the outcome to an optional handler on the main thread.
 */
package com.syvavia.member.request;

import android.os.Handler;
import android.os.Looper;

import com.syvavia.Stream.requests.RPCAction;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.network.request.AbstractEkoSpiceRequest;
import com.syvavia.search.listener.MemberActionEventHandler;

/** A change to a group's members; the handler (optional) hears on the main thread how it went. */
abstract class MemberChangeRequest extends AbstractEkoSpiceRequest<Boolean> {

    private final MemberActionEventHandler handler;

    MemberChangeRequest(RPCAction action, MemberActionEventHandler handler, Object... params) {
        super(action, Boolean.class);
        this.handler = handler;
        // The subclass arguments become the RPC parameters in the order given.
        params(params);
    }

    /** Stores what the change did locally. */
    abstract void store(RxRpcCallback.Result result) throws Exception;

    @Override
    public Boolean loadDataFromNetwork() throws Exception {
        try {
            // Success is reported only when the call returns normally; any exception is reported
            // as failure and rethrown unchanged.
            Boolean done = super.loadDataFromNetwork();
            tell(true);
            return done;
        } catch (Exception e) {
            tell(false);
            throw e;
        }
    }

    @Override
    public Boolean onResult(RxRpcCallback.Result result) throws Exception {
        store(result);
        // Always true; failures appear as exceptions, never as false.
        return true;
    }

    private void tell(boolean success) {
        if (handler == null) return;
        // Posted to the main looper so handler callbacks can touch views; they run later, after
        // this method has returned.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (success) {
                handler.onSuccess();
            } else {
                handler.onError();
            }
        });
    }
}
