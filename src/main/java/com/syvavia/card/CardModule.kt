package com.syvavia.card

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import com.syvavia.card.job.JobManager
import com.syvavia.cards.extensions.deprecated.CardApp
import com.syvavia.network.s.consumer.ActionConsumer
import com.syvavia.network.s.consumer.card.CardAddComponentActionConsumer
import com.syvavia.network.s.consumer.card.CardUpdateActionConsumer
import com.syvavia.network.s.consumer.task.UpdateTaskConsumer

/** Starts the cards module: its client, job queue, sync workers and the card and task events from the socket. */
object CardModule {
    @JvmStatic
    fun start(app: Application) {
        CardApp.init(EkoCardClient())
        JobManager.init(app)
        try {
            WorkManager.getInstance(app)
        } catch (e: IllegalStateException) {
            WorkManager.initialize(app, Configuration.Builder().build())
        }
        ActionConsumer.dispatch(listOf(CardUpdateActionConsumer(), CardAddComponentActionConsumer(), UpdateTaskConsumer()))
    }
}
