package com.syvavia.network.request

import com.octo.android.robospice.request.SpiceRequest
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** Runs a spice request off the main thread and delivers its result on the main thread. */
object EkoSpiceExecutor {

    fun <T> execute(request: SpiceRequest<T>): Observable<T> =
        Observable.fromCallable { request.loadDataFromNetwork() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
