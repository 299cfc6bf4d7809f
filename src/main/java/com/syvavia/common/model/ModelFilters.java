package com.syvavia.common.model;

import com.syvavia.core.service.rxsocket.RxRpcCallback;

import org.json.JSONObject;

import rx.functions.Func1;

public final class ModelFilters {

    /** The answer's first result as a JSON object. */
    public static final Func1<RxRpcCallback.Result, JSONObject> RESULT_1_TO_JSONOBJECT =
            result -> (JSONObject) result.getResult1().get();
}
