package com.syvavia.card.syncengine.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.syvavia.card.data.realm.ComponentDB
import com.syvavia.card.data.repository.Components
import com.syvavia.card.model.SyncState
import com.syvavia.realm.ComponentDBGetter
import io.reactivex.Flowable

/** Syncs one component of one card, both named in the work's input data. */
abstract class ComponentWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    val cardId: String? = inputData.getString(CARD_ID)
    val componentId: String? = inputData.getString(COMPONENT_ID)

    fun updateSyncState(syncState: SyncState) {
        ComponentDBGetter.with()._idEqualTo(componentId).edit().setSyncStatus(syncState.apiString).execute()
    }

    fun getPreviousComponent(): Flowable<ComponentDB> = Flowable.fromCallable { Components.getPreviousComponent(componentId, cardId)!! }

    companion object {
        const val CARD_ID = "card_id"
        const val COMPONENT_ID = "component_id"
    }
}

/** Sends a component created on this device. */
internal class AddComponentWorker(context: Context, workerParams: WorkerParameters) : SyncComponentWorker(context, workerParams) {
    override fun doWork(): Result {
        ComponentDBGetter.with()._idEqualTo(componentId).get()?.let { addComponent(it) } ?: updateSyncState(SyncState.FAILED_CREATE)
        return Result.success()
    }
}

/** Sends a component changed on this device. */
internal class UpdateComponentWorker(context: Context, workerParams: WorkerParameters) : SyncComponentWorker(context, workerParams) {
    override fun doWork(): Result {
        ComponentDBGetter.with()._idEqualTo(componentId).get()?.let { updateComponent(it) } ?: updateSyncState(SyncState.FAILED_UPDATE)
        return Result.success()
    }
}
