/*
 * Performs a blocking HTTP POST of a JSON body with a bearer token when call runs, returning the
 * raw Response.
 */
package com.syvavia.data.group.datastore.remote

import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.util.concurrent.Callable

/** Posts the JSON params to the url as the signed-in user. */
class WebRequestCallable(private val params: String, private val url: String) : Callable<Response> {
    /**
     * A new OkHttpClient is made per call, and the token is read at call time. execute blocks the
     * calling thread, and the caller must close the Response, as ResponseBodyMapper does.
     */
    override fun call(): Response = OkHttpClient().newCall(
        Request.Builder().url(url)
            .header("Authorization", "Bearer " + EkoSharedPreferencesSingleWrapper.accessToken)
            .post(RequestBody.create(MediaType.parse("application/json"), params))
            .build()
    ).execute()
}
