package com.syvavia.data.account.datastore.remote

import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper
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
        val request = Request.Builder()
                .url(EkoSharedPreferencesSingleWrapper.serverHttpUrl() + "/login")
                .post(RequestBody.create(MediaType.get("application/json"), body))
                .build()
        OkHttpClient().newCall(request).execute().use { response ->
            val json = JSONObject(response.body()!!.string())
            if (!response.isSuccessful) throw IOException(json.optString("message", "code:" + response.code()))
            json
        }
    }
}
