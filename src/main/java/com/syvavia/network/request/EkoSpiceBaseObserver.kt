package com.syvavia.network.request

import com.syvavia.core.service.rxsocket.RxRpcCallback
import rx.Subscriber
import timber.log.Timber

/** Observer of an RPC answer; failures are logged. */
open class EkoSpiceBaseObserver<T : RxRpcCallback.Result> : Subscriber<T>() {

    override fun onNext(result: T) {}

    override fun onError(e: Throwable) {
        Timber.e(e, "rpc failed")
    }

    override fun onCompleted() {}
}
