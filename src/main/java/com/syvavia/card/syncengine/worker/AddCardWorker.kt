/*
 * Pushes one locally stored component to the server as a new card component. doWork looks up the
 * row by componentId and converts its stored data to a ComponentData payload. It then calls
 * Cards.remoteAdd with the card and component ids. The outcome is written through updateSyncState:
 * SYNCED on success, and FAILED_CREATE when the row is missing or the call emits an error. Every
 * path that reaches the end of doWork returns success, so failures show up only in the sync state.
 */
package com.syvavia.card.syncengine.worker

import android.content.Context
import android.util.Log

import androidx.work.WorkerParameters

import com.syvavia.card.data.realm.ComponentDB
import com.syvavia.card.data.repository.Cards
import com.syvavia.card.model.ComponentData
import com.syvavia.card.model.ComponentType
import com.syvavia.card.model.SyncState
import com.syvavia.realm.ComponentDBGetter

import io.reactivex.functions.Consumer
import io.realm.RealmList

internal class AddCardWorker(context: Context,
                             workerParams: WorkerParameters) : ComponentWorker(context, workerParams) {

    override fun doWork(): Result {
        val componentDB = ComponentDBGetter.with()
                ._idEqualTo(componentId)
                .get()

        if (componentDB != null) {
            val type  = ComponentType.fromApiString(componentDB.type)
            val data = covertToComponentData(componentDB)

            // The !! operators throw NullPointerException when either id is null, which ends
            // doWork before any sync state is written.
            Cards.remoteAdd(cardId!!, componentId!!, type.apiString, data)
                    .subscribe(Consumer<Boolean> {
                        updateSyncState(SyncState.SYNCED)
                        Log.e("AWK", "AddCard: successfully added index : ${componentDB.index}")
                    }, jobFailedConsumer())
        } else {
            Log.e("AWK", "AddCard: successfully failed index : ${componentDB?.index}")
            updateSyncState(SyncState.FAILED_CREATE)
        }

        return Result.success()
    }

    /**
     * Copies value and meta into a new payload and rebuilds the subcomponent list when one is
     * present. For CHECKBOX rows it also copies the checked flag, reading null as false.
     */
    private fun covertToComponentData(componentDB: ComponentDB): ComponentData {
        val type  = ComponentType.fromApiString(componentDB.type)
        val data = componentDB.data

        val componentData = ComponentData()

        componentData.value = data.value
        componentData.meta = data.meta

        if (data.subcomponents != null) {
            val subcomponents = data.subcomponents
            componentData.subcomponents = createSubComponentData(subcomponents)
        }

        if (type === ComponentType.CHECKBOX) {
            componentData.isChecked = data.isChecked ?: false
        }

        return componentData
    }

    /**
     * Each entry is a new ComponentDB that carries the source's data, type and _id. Subcomponents
     * is set to null on the data read from the source before that data is assigned to the entry.
     */
    private fun createSubComponentData(subComponents: List<ComponentDB>): RealmList<ComponentDB> {
        val subComponentDataDBs = RealmList<ComponentDB>()
        subComponents.forEach {
            val componentDataDB = ComponentDB()
            val componentDataDBData = it.data
            componentDataDBData.subcomponents = null
            componentDataDB.data = it.data
            componentDataDB.type = it.type
            componentDataDB._id = it._id
            subComponentDataDBs.add(componentDataDB)
        }

        return subComponentDataDBs
    }

    private fun jobFailedConsumer(): Consumer<in Throwable> = Consumer {
        Log.e("AWK", "AddCard: Failed !!!!!!!!!!!!  ")
        updateSyncState(SyncState.FAILED_CREATE)
    }
}
