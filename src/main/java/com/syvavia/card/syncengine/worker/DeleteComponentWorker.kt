/*
 * Removes a component: on the server when the row has a lastEdited value, and only locally
 * otherwise. A missing row makes doWork throw instead of returning a result. A failed remote
 * delete clears the row's delete flag and records FAILED_DELETE.
 */
package com.syvavia.card.syncengine.worker

import android.content.Context
import android.util.Log

import androidx.work.WorkerParameters

import com.syvavia.card.data.repository.Components
import com.syvavia.card.model.SyncState
import com.syvavia.realm.ComponentDBGetter

import io.reactivex.functions.Consumer

internal class DeleteComponentWorker(context: Context,
                                     workerParams: WorkerParameters) : ComponentWorker(context, workerParams) {

    override fun doWork(): Result {
        val componentDB = ComponentDBGetter.with()
                ._idEqualTo(componentId)
                .get() ?: throw NullPointerException()

        // Rows with no lastEdited skip the server call and are only flagged as deleted in the
        // local store. No sync state is written on that path.
        if (componentDB.lastEdited != null) {
            Components.delete(cardId, componentId)
                    .subscribe(Consumer<Boolean> {
                        updateSyncState(SyncState.SYNCED)
                        Log.e("AWK", "DeleteComponentWorker: successfully delete index : ${componentDB.index}")
                    }, jobFailedConsumer())
        } else {
            ComponentDBGetter.with()
                    ._idEqualTo(componentId)
                    .edit()
                    .setDelete(true)
                    .execute()
        }

        return Result.success()
    }

    /**
     * Clearing the delete flag lets the row match queries that filter on deleteEqualTo(false)
     * again.
     */
    private fun jobFailedConsumer(): Consumer<in Throwable> = Consumer {
        ComponentDBGetter.with()
                ._idEqualTo(componentId)
                .edit()
                .setDelete(false)
                .execute()
        updateSyncState(SyncState.FAILED_DELETE)
    }
}
