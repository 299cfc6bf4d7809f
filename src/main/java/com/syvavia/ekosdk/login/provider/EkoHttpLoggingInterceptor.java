/*
 * An OkHttp interceptor that logs each call at Timber debug level: the method and URL before
 * sending, then the status code and the URL of the request that produced the response.
 */
package com.syvavia.ekosdk.login.provider;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import timber.log.Timber;

class EkoHttpLoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Timber.d("--> %s %s", chain.request().method(), chain.request().url());
        Response response = chain.proceed(chain.request());
        Timber.d("<-- %s %s", response.code(), response.request().url());
        return response;
    }
}
