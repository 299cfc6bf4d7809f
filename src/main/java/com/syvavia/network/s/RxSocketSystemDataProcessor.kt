package com.syvavia.network.s

import com.syvavia.App.Eko
import com.syvavia.config.EkoConfig
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import org.json.JSONObject

/**
 * The session's entry data the server sends on each connection ("system.connected"): the latest is kept,
 * so screens that start after the connection still get it.
 */
object RxSocketSystemDataProcessor {

    private val processed = BehaviorSubject.create<JSONObject>()

    val config: EkoConfig
        get() = EkoConfig()

    init {
        Eko.app().domain.socketLiveEventUC.execute("system.connected")
            .filter { it.hasResults() }
            .subscribe { processed.onNext(it.jsonResult()) }
    }

    fun entryDataProcessed(): Flowable<JSONObject> = processed.toFlowable(BackpressureStrategy.LATEST)
}
