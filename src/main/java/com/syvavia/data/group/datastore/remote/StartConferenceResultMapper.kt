package com.syvavia.data.group.datastore.remote

import com.syvavia.core.service.rxsocket.RxRpcCallback
import io.reactivex.functions.Function
import org.json.JSONObject

/** The conference message the server posted when the conference started. */
object StartConferenceResultMapper : Function<RxRpcCallback.Result, JSONObject> {
    override fun apply(result: RxRpcCallback.Result): JSONObject = result.result1.get() as JSONObject
}
