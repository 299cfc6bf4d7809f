package com.syvavia.common.model;

import com.syvavia.core.service.rxsocket.RxRpcCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns an RPC answer's first result into JSON (RxJava 1 and 2 forms).
 */
public final class ModelFilters {

    public static final rx.functions.Func1<RxRpcCallback.Result, JSONObject> RESULT_1_TO_JSONOBJECT = ModelFilters::toJsonObject;
    public static final rx.functions.Func1<RxRpcCallback.Result, JSONArray> RESULT_1_CONVERT_TO_JSONARRAY = ModelFilters::toJsonArray;
    public static final io.reactivex.functions.Function<RxRpcCallback.Result, JSONObject> RX2_RESULT_1_TO_JSONOBJECT = ModelFilters::toJsonObject;
    public static final io.reactivex.functions.Function<RxRpcCallback.Result, JSONArray> RX2_RESULT_1_CONVERT_TO_JSONARRAY = ModelFilters::toJsonArray;

    private ModelFilters() {
    }

    private static JSONObject toJsonObject(RxRpcCallback.Result result) {
        return (JSONObject) result.getResult1().get();
    }

    private static JSONArray toJsonArray(RxRpcCallback.Result result) {
        return (JSONArray) result.getResult1().get();
    }
}
