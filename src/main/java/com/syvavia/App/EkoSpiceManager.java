/*
 * Wraps one static RoboSpice manager whose execute calls bypass its request queue. Each request's
 * loadDataFromNetwork runs on the RxJava io scheduler, and the listener is called on the Android
 * main thread. Success passes the result; any thrown error is wrapped in a NetworkException before
 * onRequestFailure.
 */
package com.syvavia.App;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.UncachedSpiceService;
import com.octo.android.robospice.exception.NetworkException;
import com.octo.android.robospice.request.CachedSpiceRequest;
import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.request.listener.RequestListener;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The app's one RoboSpice manager, uncached: each request runs off the main thread and its
 * listener hears the result, or the failure wrapped as RoboSpice wraps it, on the main thread.
 */
public final class EkoSpiceManager {

    /**
     * Both execute overloads are redirected to runNow. A cached request is unwrapped to its inner
     * request, so its cache key and duration play no part.
     */
    private static final SpiceManager MANAGER = new SpiceManager(UncachedSpiceService.class) {
        @Override
        public <T> void execute(SpiceRequest<T> request, RequestListener<T> listener) {
            runNow(request, listener);
        }

        @Override
        public <T> void execute(CachedSpiceRequest<T> request, RequestListener<T> listener) {
            runNow(request.getSpiceRequest(), listener);
        }
    };

    /**
     * Private, so the manager is reached only through get.
     */
    private EkoSpiceManager() {
    }

    public static SpiceManager get() {
        return MANAGER;
    }

    /**
     * Each call is a separate subscription. No request is merged with another of the same kind;
     * two identical requests load twice.
     */
    private static <T> void runNow(SpiceRequest<T> request, RequestListener<T> listener) {
        Observable.fromCallable(request::loadDataFromNetwork)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onRequestSuccess,
                        error -> listener.onRequestFailure(new NetworkException("Exception occurred during invocation of web service.", error)));
    }
}
