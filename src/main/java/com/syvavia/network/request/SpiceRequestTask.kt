package com.syvavia.network.request

import com.octo.android.robospice.request.SpiceRequest
import rx.Observable

/** One spice request run as an observable. */
class SpiceRequestTask<T>(private val request: SpiceRequest<T>) {
    fun execute(): Observable<T> = EkoSpiceExecutor.execute(request)
}
