/*
 * Watches one card's stored components whose sync state has a worker class, and enqueues that
 * worker for each new key it sees. start opens the watch and forgets earlier keys, pause closes
 * it, and shutdown closes it and forgets the keys.
 */
package com.syvavia.card.syncengine

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Data
import com.syvavia.App.Eko
import com.syvavia.App.RealmLogger
import com.syvavia.card.data.realm.ComponentDB
import com.syvavia.card.model.SyncState
import com.syvavia.card.syncengine.worker.ComponentWorker
import com.syvavia.realm.ComponentDBGetter
import io.reactivex.disposables.Disposable

/** Runs the worker of each component of one card whose sync state asks for one, while started; again when its data changed meanwhile, or it left that state and came back. */
class CardSyncEngine(private val cardId: String) {

    private var subscription: Disposable? = null
    /**
     * Keys of components already enqueued; the key also holds status and data, so a change to
     * either lets the component be enqueued again.
     */
    private val scheduled = HashSet<String>()

    fun start() {
        // A second start while the watch is live would enqueue each component twice.
        if (subscription?.isDisposed == false) return
        scheduled.clear()
        val states = SyncState.values().filter { it.workerClass != null }.map { it.apiString }.toTypedArray()
        subscription = ComponentDBGetter.with()
            .cardIdEqualTo(cardId)
            .syncStatusIn(states)
            .getAsync(RealmLogger.getInstance())
            .subscribe { components ->
                scheduled.retainAll(components.filter { it.isValid }.map { key(it) })
                // add returns false for a key already present, so a component is enqueued once per
                // key; retainAll above drops keys that left the results, so coming back
                // re-enqueues.
                components.filter { it.isValid && scheduled.add(key(it)) }.forEach {
                    val request = OneTimeWorkRequest.Builder(SyncState.fromApiString(it.syncStatus).workerClass)
                        .setInputData(Data.Builder().putString(ComponentWorker.CARD_ID, cardId).putString(ComponentWorker.COMPONENT_ID, it._id).build())
                        .build()
                    // Unique work per component id with APPEND runs a new request after the
                    // earlier one for that component, not beside it.
                    WorkManager.getInstance(Eko.get()).enqueueUniqueWork(it._id, ExistingWorkPolicy.APPEND, request)
                }
            }
    }

    /**
     * For example, id "c1", status "s", value "buy" and unchecked give "c1:s:buy:false"; null data
     * gives "c1:s:null:null".
     */
    private fun key(component: ComponentDB) = listOf(component._id, component.syncStatus, component.data?.value, component.data?.isChecked).joinToString(":")

    fun pause() {
        subscription?.dispose()
    }

    fun shutdown() {
        pause()
        scheduled.clear()
    }
}
