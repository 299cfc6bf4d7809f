package com.syvavia.services.push;

import android.content.Context;

import io.reactivex.Completable;
import io.reactivex.Observable;

/** A push service the app registers its device token with. */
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
