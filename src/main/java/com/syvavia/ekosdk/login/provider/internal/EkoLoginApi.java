/*
 * A Retrofit GET on v3/login-provider/token, resolved against the client's base URL, that emits
 * one EkoLoginAccount.
 */
package com.syvavia.ekosdk.login.provider.internal;

import com.syvavia.ekosdk.login.EkoLoginAccount;

import io.reactivex.Single;
import retrofit2.http.GET;

public interface EkoLoginApi {

    @GET("v3/login-provider/token")
    Single<EkoLoginAccount> getToken();
}
