package com.syvavia.eko.Utils

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

/** One worker thread for Realm reads and writes off the main thread. */
object RealmWorkerScheduler {

    private val scheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor { Thread(it, "realm-worker").apply { isDaemon = true } })

    fun rx2(): Scheduler = scheduler
}
