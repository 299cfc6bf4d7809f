/*
 * Builds a Retrofit client for the message API, whose one call posts a postback to a thread with
 * its values as query parameters. Each call to message() builds a new OkHttp client and Retrofit
 * instance from the stored server URL. Every request those clients send carries the stored access
 * token as a bearer header.
 */
package com.syvavia.network.retrofit;

import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.google.gson.JsonObject;

import io.reactivex.Single;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The server's HTTP APIs, called as the signed-in user. */
public class RetrofitApiCreator {

    public interface MessageApi {
        @POST("message/postback")
        Single<JsonObject> postback(@Query("threadId") String threadId, @Query("data") String data,
                                    @Query("displayText") String displayText, @Query("text") String text);
    }

    public static MessageApi message() {
        // The interceptor reads the token when each request is sent, not when the client is built,
        // so a request picks up a token changed in the meantime.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + EkoSharedPreferencesSingleWrapper.INSTANCE.accessToken()).build()))
                .build();
        // A slash is appended because Retrofit rejects a base URL that does not end in '/', and
        // relative paths such as message/postback resolve against it.
        return new Retrofit.Builder()
                .baseUrl(EkoSharedPreferencesSingleWrapper.INSTANCE.serverHttpUrl() + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(MessageApi.class);
    }
}
