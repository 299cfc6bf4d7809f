/*
 * An OkHttp interceptor that copies every entry of the provider's headers() map onto each outgoing
 * request. The map is read again for each request, and header() replaces any header that has the
 * same name.
 */
package com.syvavia.ekosdk.login.provider;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class EkoHttpHeaderInterceptor implements Interceptor {

    private final EkoLoginProvider provider;

    EkoHttpHeaderInterceptor(EkoLoginProvider provider) {
        this.provider = provider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        for (Map.Entry<String, String> header : provider.headers().entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        return chain.proceed(request.build());
    }
}
