/*
 * Sends a component's pending child components to the server in one batch. doWork selects the
 * children of componentId that are not deleted, already uploaded and still in sync state NONE. It
 * marks them SYNCING in a Realm transaction, then posts them through
 * Components.remoteAddSubComponents. Success sets the sync state to SYNCED. A failure that
 * outlasts the retries marks the unsynced children as deleted.
 */
package com.syvavia.card.syncengine.worker

import android.util.Log

import androidx.work.WorkerParameters

import android.content.Context

import com.syvavia.App.RealmLogger
import com.syvavia.card.data.realm.ComponentDB
import com.syvavia.card.data.repository.Components
import com.syvavia.card.model.ComponentType
import com.syvavia.card.model.SyncState
import com.syvavia.card.model.UpdateComponentDataParam
import com.syvavia.card.model.UploadState
import com.syvavia.eko.Utils.RealmUtil
import com.syvavia.realm.ComponentDBGetter

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

internal class AddSubComponentsWorker(context: Context,
                                      workerParams: WorkerParameters) : SyncComponentWorker(context, workerParams) {

    override fun doWork(): Result {
        val componentDBs = ComponentDBGetter.with()
                .deleteEqualTo(false)
                .parentComponentIdEqualTo(componentId)
                .uploadStatusEqualTo(UploadState.UPLOADED.apiKey)
                .syncStatusEqualTo(SyncState.NONE.apiString)
                .get()

        if (componentDBs?.isNotEmpty() == true) {
            // Writing SYNCING first takes these rows out of the NONE query, so a second run that
            // starts before the request finishes does not pick them up again.
            updateSubComponentsSyncStatus(componentDBs)
            addComponents(componentDBs)
        }
        return Result.success()
    }

    private fun addComponents(subComponents: List<ComponentDB>) {
        val updateComponentDataParam = covertToUpdateComponentDataParam(subComponents)

        Components.remoteAddSubComponents(cardId, updateComponentDataParam, componentId)
                .retry(3)
                .subscribe(Action {
                    updateSyncState(SyncState.SYNCED)
                }, addSubComponentsFailedConsumer())
    }

    private fun updateSubComponentsSyncStatus(subComponents: List<ComponentDB>) {
        subComponents.forEach {
            it.syncStatus = SyncState.SYNCING.apiString
        }

        RealmUtil.executeTransaction(RealmLogger.config, RealmUtil.BetterTransaction { realm ->
            realm.insertOrUpdate(subComponents)
        })
    }

    /**
     * Matches every non-deleted child that is not in SYNCED, which includes the rows this worker
     * has just set to SYNCING.
     */
    private fun deleteFailedComponents() {
        ComponentDBGetter.with()
                .deleteEqualTo(false)
                .parentComponentIdEqualTo(componentId)
                .syncStatusNotEqualTo(SyncState.SYNCED.apiString)
                .edit()
                .setDelete(true)
                .execute()
    }

    private fun covertToUpdateComponentDataParam(subComponents: List<ComponentDB>): List<UpdateComponentDataParam> {
       return  subComponents.map {
           val componentDataParam = UpdateComponentDataParam()
            componentDataParam._id = it._id
            componentDataParam.data = covertToComponentData(it)
            // Each entry is sent with the PHOTO type, whatever type the row stores.
            componentDataParam.type = ComponentType.PHOTO.apiString
            componentDataParam
        }
    }

    private fun addSubComponentsFailedConsumer(): Consumer<in Throwable> = Consumer {
        Log.e("FAIL", "************************* FAILED ************************")
        deleteFailedComponents()
    }
}
