package com.syvavia.data.group.datastore.remote

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.functions.Function
import okhttp3.Response

/** The JSON object of an HTTP answer's body. */
object ResponseBodyMapper : Function<Response, JsonObject> {
    override fun apply(response: Response): JsonObject = response.use { JsonParser().parse(it.body()!!.string()).asJsonObject }
}
