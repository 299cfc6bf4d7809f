package com.syvavia.card.syncengine.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.syvavia.App.RealmLogger
import com.syvavia.card.data.realm.ComponentDB
import com.syvavia.eko.Utils.RealmUtil
import com.syvavia.card.data.repository.Components
import com.syvavia.card.model.SyncState
import com.syvavia.realm.ComponentDBGetter
import io.reactivex.Flowable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Syncs one component of one card, both named in the work's input data. */
abstract class ComponentWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    val cardId: String? = inputData.getString(CARD_ID)
    val componentId: String? = inputData.getString(COMPONENT_ID)
    private var sent: String? = null
    private val done = CountDownLatch(1)

    /** A SYNCED of data changed since it was sent leaves the component to be sent again. */
    fun updateSyncState(syncState: SyncState) {
        RealmUtil.executeTransaction(RealmLogger.getConfig()) { realm ->
            realm.where(ComponentDB::class.java).equalTo("_id", componentId).findFirst()?.let {
                val changed = syncState == SyncState.SYNCED && sent != null && sent != data(it)
                it.syncStatus = (if (changed) SyncState.PENDING_UPDATE else syncState).apiString
            }
        }
        done.countDown()
    }

    /** Sends the stored component and waits for the answer, so the next work of the same component goes after it. */
    internal fun send(component: ComponentDB?, send: (ComponentDB) -> Unit, missing: SyncState) {
        if (component == null) return updateSyncState(missing)
        sent = data(component)
        send(component)
        done.await(10, TimeUnit.SECONDS)
    }

    /** A cancelled work stops waiting for its answer. */
    override fun onStopped() = done.countDown()

    private fun data(component: ComponentDB?) = component?.data?.value + ":" + component?.data?.isChecked

    fun getPreviousComponent(): Flowable<ComponentDB> = Flowable.fromCallable { Components.getPreviousComponent(componentId, cardId)!! }

    companion object {
        const val CARD_ID = "card_id"
        const val COMPONENT_ID = "component_id"
    }
}

/** Sends a component created on this device. */
internal class AddComponentWorker(context: Context, workerParams: WorkerParameters) : SyncComponentWorker(context, workerParams) {
    override fun doWork(): Result {
        send(ComponentDBGetter.with()._idEqualTo(componentId).get(), ::addComponent, SyncState.FAILED_CREATE)
        return Result.success()
    }
}

/** Sends a component changed on this device. */
internal class UpdateComponentWorker(context: Context, workerParams: WorkerParameters) : SyncComponentWorker(context, workerParams) {
    override fun doWork(): Result {
        send(ComponentDBGetter.with()._idEqualTo(componentId).get(), ::updateComponent, SyncState.FAILED_UPDATE)
        return Result.success()
    }
}
