package com.syvavia.network.s.consumer

import com.syvavia.App.Eko
import com.syvavia.core.service.rxsocket.TempLiveEventData
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/** Handles the events the server pushes on the channels it names. */
abstract class ActionConsumer {

    abstract fun channels(): List<String>

    abstract fun consume(message: TempLiveEventData)

    companion object {
        /** Hands each pushed event to every consumer of its channel, one at a time, off the main thread. */
        @JvmStatic
        fun dispatch(consumers: List<ActionConsumer>): Disposable {
            val live = Eko.app().domain.socketLiveEventUC
            return Flowable.fromIterable(consumers)
                .flatMap { consumer ->
                    Flowable.fromIterable(consumer.channels())
                        .flatMap { live.execute(it) }
                        .map { consumer to it }
                }
                .observeOn(Schedulers.single())
                .subscribe({ (consumer, message) ->
                    try {
                        consumer.consume(message)
                    } catch (e: Exception) {
                        Timber.e(e, "consume %s", message.event)
                    }
                }, { Timber.e(it) })
        }
    }
}
