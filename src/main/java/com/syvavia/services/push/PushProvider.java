package com.syvavia.services.push;

import android.content.Context;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * A push service the app can receive notifications through, with its device token.
 */
public interface PushProvider {

    String getId();

    String getName();

    Observable<String> getToken();

    Observable<String> getLastRegisteredToken();

    Observable<Boolean> shouldRegister();

    Context getContext();

    Completable markLastTokenAsRegistered();

    void clearLastRegisteredToken();
}
