package com.syvavia.common.model;

import com.syvavia.core.service.rxsocket.RxRpcCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.functions.Func1;

/**
 * Reads an RPC answer's result1 as JSON (RxJava 1 and RxJava 2 forms).
 */
public final class ModelFilters {

    public static final Func1<RxRpcCallback.Result, JSONObject> RESULT_1_TO_JSONOBJECT = ModelFilters::toJsonObject;

    public static final Func1<RxRpcCallback.Result, JSONArray> RESULT_1_CONVERT_TO_JSONARRAY = ModelFilters::toJsonArray;

    public static final io.reactivex.functions.Function<RxRpcCallback.Result, JSONObject> RX2_RESULT_1_TO_JSONOBJECT = ModelFilters::toJsonObject;

    public static final io.reactivex.functions.Function<RxRpcCallback.Result, JSONArray> RX2_RESULT_1_CONVERT_TO_JSONARRAY = ModelFilters::toJsonArray;

    private ModelFilters() {
    }

    private static JSONObject toJsonObject(RxRpcCallback.Result result) {
        return (JSONObject) result.getResult1().get();
    }

    /**
     * An absent result is an empty array; a result that is not an array is read from its JSON text.
     */
    private static JSONArray toJsonArray(RxRpcCallback.Result result) {
        if (!result.getResult1().isPresent()) {
            return new JSONArray();
        }
        Object value = result.getResult1().get();
        try {
            return value instanceof JSONArray ? (JSONArray) value : new JSONArray(value.toString());
        } catch (org.json.JSONException e) {
            throw new IllegalStateException("result1 is not a JSON array: " + value, e);
        }
    }
}
