/*
 * Wraps a form action and one form id as a request whose result is the raw RPC result, passed
 * through unchanged.
 */
package com.syvavia.form.request;

import com.syvavia.Stream.requests.FormRequestAction;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.network.request.AbstractEkoSpiceRequest;

/** A form RPC whose answer is not read. */
public class FormRequest extends AbstractEkoSpiceRequest<RxRpcCallback.Result> {

    private FormRequest(FormRequestAction action) {
        super(action, RxRpcCallback.Result.class);
    }

    public static FormRequest create(FormRequestAction action, String formId) {
        // The cast back to FormRequest is needed because params is declared with a wider return
        // type.
        return (FormRequest) new FormRequest(action).params(formId);
    }

    @Override
    public RxRpcCallback.Result onResult(RxRpcCallback.Result result) {
        // Returned as is, for callers that only need to know the action finished.
        return result;
    }
}
