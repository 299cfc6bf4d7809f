/*
 * Holds the shared create and update logic for component workers that push a stored ComponentDB to
 * the server. updateComponent sends the row through Components.remoteUpdate. addComponent sends it
 * through Components.remoteAdd, placed after appendId or after the previous component, and both
 * end in SYNCED on success. Their failure handlers read a server error code from the exception.
 * They switch to the other operation when the component is reported missing or already present,
 * and otherwise record FAILED_UPDATE or FAILED_CREATE. covertToComponentData builds the payload
 * that both calls send, and subclasses use it as well.
 */
package com.syvavia.card.syncengine.worker

import android.content.Context

import androidx.work.WorkerParameters

import com.syvavia.card.data.realm.ComponentDB
import com.syvavia.card.data.repository.Components
import com.syvavia.card.model.CardError
import com.syvavia.card.model.ComponentData
import com.syvavia.card.model.ComponentType
import com.syvavia.card.model.SyncState
import com.syvavia.card.util.JsonValidator
import com.syvavia.common.json.EkoGsonProvider
import com.syvavia.common.model.EkoErrorType

import com.google.common.base.Objects

import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.realm.RealmList

import org.json.JSONObject

internal abstract class SyncComponentWorker(context: Context,
                                            workerParams: WorkerParameters) : ComponentWorker(context, workerParams) {


    fun updateComponent(componentDB: ComponentDB) {
        val data: ComponentData = covertToComponentData(componentDB)

        Components.remoteUpdate(cardId,
                componentId, componentDB.type, data)
                .subscribe(Consumer<JSONObject> {
                    updateSyncState(SyncState.SYNCED)
                }, jobUpdateFailedConsumer(componentDB))
    }

    fun addComponent(componentDB: ComponentDB) {
        val type  = ComponentType.fromApiString(componentDB.type)
        val data = covertToComponentData(componentDB)

        // The append check runs inside the Flowable, so the previous id is chosen only when the
        // chain is subscribed.
        Flowable.fromCallable { !componentDB.appendId.isNullOrEmpty() }
                .flatMap { isAppendComponentExist ->
                    when {
                        isAppendComponentExist -> Components.remoteAdd(cardId,
                                componentId,
                                componentDB.appendId,
                                type.apiString,
                                data)
                        else -> getPreviousComponent().flatMap {
                            // A PROXY result from getPreviousComponent is sent as a null previous
                            // id; any other result sends its _id.
                            val prevId = if (Objects.equal(Components.PROXY, it)) null else it._id

                            Components.remoteAdd(cardId,
                                    componentId,
                                    prevId,
                                    type.apiString,
                                    data)
                        }
                    }
                }
                .subscribe(Consumer<Boolean> {
                    updateSyncState(SyncState.SYNCED)
                }, jobAddFailedConsumer(componentDB))
    }

    protected fun covertToComponentData(componentDB: ComponentDB): ComponentData {
        val type  = ComponentType.fromApiString(componentDB.type)
        val componentData = ComponentData()
        // A row reused for another type holds no data until it is edited.
        val data = componentDB.data ?: return componentData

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
     * Copies only data and type into each new entry and leaves _id unset. Subcomponents is set to
     * null on the source's data before that data is assigned.
     */
    private fun createSubComponentData(subComponents: List<ComponentDB>): RealmList<ComponentDB> {
        val subComponentDataDBs = RealmList<ComponentDB>()
        subComponents.forEach {
            val componentDataDB = ComponentDB()
            val componentDataDBData = it.data
            componentDataDBData.subcomponents = null
            componentDataDB.data = it.data
            componentDataDB.type = it.type
            subComponentDataDBs.add(componentDataDB)
        }

        return subComponentDataDBs
    }

    /**
     * A COMPONENT_IS_NOT_FOUND error turns the update into an add, and jobAddFailedConsumer turns
     * COMPONENT_IS_EXISTED back into an update. The two calls can therefore alternate until one
     * succeeds or a different error code arrives.
     */
    private fun jobUpdateFailedConsumer(componentDB: ComponentDB): Consumer<in Throwable> = Consumer {
        if (getCardError(it) == EkoErrorType.COMPONENT_IS_NOT_FOUND) {
            addComponent(componentDB)
        } else {
            updateSyncState(SyncState.FAILED_UPDATE)
        }
    }

    private fun jobAddFailedConsumer(componentDB: ComponentDB): Consumer<in Throwable> = Consumer {
        if (getCardError(it) == EkoErrorType.COMPONENT_IS_EXISTED) {
            updateComponent(componentDB)
        } else {
            updateSyncState(SyncState.FAILED_CREATE)
        }
    }

    // The card error is read as JSON from the message of the nested cause
    private fun getCardError(throwable: Throwable?): EkoErrorType {
        // Only the cause of the cause is examined. If its message is valid CardError JSON, the
        // parsed ekoCode is mapped through EkoErrorType.fromKeyString. A missing cause or a
        // non-JSON message yields UNKNOWN.
        val cause = throwable?.cause?.cause
        val message = cause?.message
        return when {
            cause != null && JsonValidator.isJSONValid(message, CardError::class.java) -> EkoGsonProvider.get()
                        .fromJson(message, CardError::class.java)
                        ?.ekoCode.let { EkoErrorType.fromKeyString(it?.toString()) }
            else -> EkoErrorType.UNKNOWN
        }
    }
}
