package com.syvavia.voip.internal.log;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

/** Subscribes for its side effects only and logs a failure. */
public class BaseSingleObserver<T> implements SingleObserver<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {
        Timber.tag(VoipTree.TAG).e(e);
    }
}
