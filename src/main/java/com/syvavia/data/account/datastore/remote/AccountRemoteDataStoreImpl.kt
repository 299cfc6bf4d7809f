/*
 * Makes blocking HTTP sign-in calls with OkHttp, each inside Single.fromCallable so it runs on
 * subscription, and turns the response body into JSON or an IOException.
 */
package com.syvavia.data.account.datastore.remote

import android.net.Uri
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper
import com.syvavia.util.Urls
import io.reactivex.Single
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.IOException

class AccountRemoteDataStoreImpl {

    /** Signs in at the server; answers its JSON (`token` and `account`), or fails with its message. */
    fun login(username: String, password: String): Single<JSONObject> = Single.fromCallable {
        val body = JSONObject().put("username", username).put("password", password).toString()
        answer(Request.Builder()
                .url(EkoSharedPreferencesSingleWrapper.serverHttpUrl() + "/auth/login")
                .post(RequestBody.create(MediaType.get("application/json"), body))
                .build())
    }

    /** Signs in with the code a sign-in page handed back; answers as [login]. */
    fun loginWithCode(authCode: String, regionCode: String?): Single<JSONObject> = Single.fromCallable {
        // The region is added as a second query parameter only when given; both codes are
        // URL-encoded.
        val region = if (regionCode == null) "" else "&regionCode=" + Uri.encode(regionCode)
        answer(Request.Builder().url(Urls.oktaResponse() + Uri.encode(authCode) + region).build())
    }

    /**
     * Each call uses a new OkHttpClient, and the body is parsed as JSON before the status is
     * checked, so a body that is not JSON fails with JSONException whatever the status.
     */
    private fun answer(request: Request): JSONObject =
        OkHttpClient().newCall(request).execute().use { response ->
            val json = JSONObject(response.body()!!.string())
            // A failed status raises the server's message, or code: with the status when there is
            // none, for example code:500.
            if (!response.isSuccessful) throw IOException(json.optString("message", "code:" + response.code()))
            json
        }
}
