/*
 * Keeps the components of a card in Realm and sends changes to the server through RoboSpice
 * requests, turned into RxJava 2 streams. Components are ordered by a Double index. A new one
 * takes the midpoint between the component it follows and the next one, so no other row has to be
 * renumbered. Neighbour and last-component lookups return the PROXY sentinel instead of null when
 * nothing matches. insert works out its index on the calling thread and then writes on the io
 * scheduler. update, updateLocally and deleteLocally start their own subscriptions or async
 * transactions and return nothing to wait on.
 */
package com.syvavia.card.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams

import com.anotherdev.android.robospice.RoboSpice
import com.syvavia.App.Eko
import com.syvavia.App.EkoSpiceManager
import com.syvavia.App.RealmLogger
import com.syvavia.Models.ObjectId
import com.syvavia.card.data.realm.ComponentDB
import com.syvavia.card.data.realm.ComponentDataDB
import com.syvavia.card.data.realm.ComponentJobDB
import com.syvavia.card.model.AttachmentModel
import com.syvavia.card.model.ComponentData
import com.syvavia.card.model.ComponentType
import com.syvavia.card.model.SyncState
import com.syvavia.card.model.UpdateComponentDataParam
import com.syvavia.card.model.UploadState
import com.syvavia.card.request.AddComponentRequest
import com.syvavia.card.request.AddSubComponentsRequest
import com.syvavia.card.request.RemoveComponentRequest
import com.syvavia.card.request.RemoveSubComponentsRequest
import com.syvavia.card.request.UpdateComponentCaptionRequest
import com.syvavia.card.request.UpdateComponentRequest
import com.syvavia.card.util.FileUtils
import com.syvavia.common.intent.FileProviderIntent
import com.syvavia.common.rx.EmptyConsumer
import com.syvavia.eko.Utils.RealmUtil
import com.syvavia.image.picker.model.ImagePickResult
import com.syvavia.realm.ComponentDBGetter
import com.syvavia.rx.ErrorConsumer
import com.google.common.base.Objects
import com.google.gson.Gson
import com.octo.android.robospice.retry.DefaultRetryPolicy

import hu.akarnokd.rxjava.interop.RxJavaInterop

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.Sort

import java.util.concurrent.Callable

import org.json.JSONObject

object Components {
    /**
     * Sentinel returned by the neighbour and last-component lookups when no row matches. Callers
     * test for it with Objects.equal, so any fallback value has to stay this same instance.
     */
    val PROXY: ComponentDB = object : ComponentDB() {
        override fun get_id(): String  = "COMPONENT_PROXY"
    }

    /**
     * The component id, type and data are wrapped by createData and sent with appendId as the
     * anchor. Only the first emission of the request is kept.
     */
    fun remoteAdd(cardId: String?, componentId: String?, appendId: String?, type: String,
                  componentData: ComponentData): Flowable<Boolean> =
            RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get())
                    .execute(AddComponentRequest.create(
                            cardId,
                            createData(componentId, type, componentData),
                            appendId)
                            .apply {
                                // RoboSpice policy: one retry after 2500 ms, with a backoff
                                // multiplier of 1 so the delay does not grow.
                                retryPolicy = DefaultRetryPolicy(1, 2500L, 1f)
                            }
                    ).first())

    fun remoteUpdate(cardId: String?, componentId: String?, type: String, componentData: ComponentData): Flowable<JSONObject> =
            RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get())
                    .execute(UpdateComponentRequest.create(cardId, componentId, type, componentData)
                            .apply {
                                retryPolicy = DefaultRetryPolicy(1, 2500L, 1f)
                            }
                    ).first())

    /**
     * ignoreElements drops the response, so callers see only completion or the error.
     */
    fun remoteAddSubComponents(cardId: String?, updateComponentDataList: List<UpdateComponentDataParam>, parentComponentId: String?): Completable =
            RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get())
                    .execute(AddSubComponentsRequest.create(cardId, updateComponentDataList, parentComponentId)
                            .apply {
                                retryPolicy = DefaultRetryPolicy(1, 2500L, 1f)
                            }
                    ).first())
                    .ignoreElements()

    /**
     * No retry policy is set here, so the request keeps its own default. The response is
     * discarded.
     */
    fun remoteRemoveSubComponents(cardId: String, componentId: String, subComponentIds: List<String>): Completable =
            RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get())
                    .execute(RemoveSubComponentsRequest.create(cardId, componentId, subComponentIds))
                    .first())
                    .ignoreElements()

    fun remoteUpdateCaption(cardId: String?, parentComponentId: String?, subComponentId: String?, caption: String?): Completable =
            RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get())
                    .execute(UpdateComponentCaptionRequest
                            .create(cardId, parentComponentId, subComponentId, caption))
                    .first())
                    .ignoreElements()


    /**
     * If the anchor component is an empty TEXT component, it is reused: its data and type are
     * replaced and its own id is emitted. Otherwise a new PENDING_CREATE component is inserted
     * after it and the new id is emitted.
     */
    fun insertOrUpdate(cardId: String?, componentId: String?, type: ComponentType, componentData: ComponentDataDB?): Flowable<String> {
        return isPreviousComponentEmptyText(componentId)
                .flatMap { isEmptyText ->
                    if (isEmptyText) {
                        // update runs as its own subscription with an async transaction, so the id
                        // below can be emitted before the change is written.
                        update(componentId, componentData, type)
                        // isPreviousComponentEmptyText returns true only for a non-null id, so the
                        // non-null assertion holds here.
                        Flowable.just(componentId!!)
                    } else {
                        insert(cardId, componentId, type, componentData, SyncState.PENDING_CREATE, UploadState.NONE)
                    }
                }
    }

    @JvmOverloads
    fun insert(cardId: String?, previousComponentId: String?, type: ComponentType, componentData: ComponentDataDB?,
               syncState: SyncState, uploadState: UploadState, forcedIndex: Double? = null): Flowable<String> {
        // Builds an unmanaged copy of the data, so the Realm object passed in is not reused as
        // this component's data.
        val componentDataRealmObject = createComponentData(componentData, type)
        val flowableSubject = ReplaySubject.create<String>()
        var index: Double = 0.0
        // The id is generated before the transaction so that the same value keys the job row, the
        // component and the emitted result.
        val componentObjectId = ObjectId().toString()
        val componentRealmObject = ComponentDB()
        if(forcedIndex == null) {
            if(cardId == null) {
                // Only the computed-index path needs a card; with a forcedIndex a null cardId is
                // stored as is.
                throw NullPointerException()
            }
            index = getInsertIndex(previousComponentId, cardId)
        } else {
            index = forcedIndex
        }
        // The write runs on an io thread and this method returns at once. Subscribers get the id
        // from the subject whenever it arrives.
        Schedulers.io().scheduleDirect {
            RealmUtil.executeTransaction(RealmLogger.getConfig(), object : RealmUtil.BetterTransaction {
                override fun execute(realm: Realm) {
                    // A ComponentJobDB row keyed by the component id is created in the same
                    // transaction as the component.
                    realm.createObject(ComponentJobDB::class.java, componentObjectId)
                    componentRealmObject._id = componentObjectId
                    componentRealmObject.cardId = cardId
                    componentRealmObject.appendId = previousComponentId
                    componentRealmObject.type = type.apiString
                    componentRealmObject.data = componentDataRealmObject
                    componentRealmObject.index = index
                    componentRealmObject.syncStatus = syncState.apiString
                    componentRealmObject.uploadStatus = uploadState.apiKey
                    componentRealmObject.setDelete(false)
                    if (componentRealmObject.data != null
                            && componentRealmObject.data.subcomponents != null
                            && !componentRealmObject.data.subcomponents.isEmpty()) {
                        // Each subcomponent gets its own job row and a link to the new parent id
                        // before the copy, so the link is saved with it.
                        componentRealmObject.data.subcomponents.forEach {
                            realm.createObject(ComponentJobDB::class.java, it._id)
                            it.parentComponentId = componentObjectId
                        }
                    }
                    // Inserts the component, or replaces a row that already has this primary key.
                    realm.copyToRealmOrUpdate(componentRealmObject)
                }
            })
            // The id is emitted once the transaction has committed and is replayed to later
            // subscribers. The subject is never completed.
            flowableSubject.onNext(componentObjectId)
        }
        // BUFFER keeps the single id for slow subscribers. Because the subject never completes,
        // operators that wait for completion never finish.
        return flowableSubject.toFlowable(BackpressureStrategy.BUFFER)
    }

    fun addSubComponents(parentComponentId: String, subComponentList: RealmList<ComponentDB>): Flowable<ComponentDB> {
        return Flowable
                .fromCallable(addSubComponentsCallable(parentComponentId, subComponentList))
                .subscribeOn(Schedulers.io())
    }

    /**
     * The parent is read and updated inside one transaction on the io thread. If no component has
     * parentComponentId, the non-null assertion throws, and fromCallable passes that on as
     * onError.
     */
    private fun addSubComponentsCallable(parentComponentId: String, subComponentList: RealmList<ComponentDB>): Callable<ComponentDB> {
        return Callable<ComponentDB> {
            var parentComponent: ComponentDB? = null
            RealmUtil.executeTransaction(RealmLogger.getConfig(), object : RealmUtil.BetterTransaction {
                override fun execute(realm: Realm) {
                    parentComponent = ComponentDBGetter.with(realm)._idEqualTo(parentComponentId).get()
                    parentComponent?.let { parent ->
                        parent.data?.subcomponents?.addAll(subComponentList)
                        realm.copyToRealmOrUpdate(parent)
                    }
                }
            })
            parentComponent!!
        }
    }

    /**
     * Builds one unmanaged IMAGE_GALLERY component per picked image, marked UPLOADING with
     * SyncState NONE. Nothing is persisted here, and no cardId, index or parent is set;
     * addSubComponents is one way to attach them.
     */
    fun createPhotosData(result: ImagePickResult): RealmList<ComponentDB> {
        val imageUploadSpecs = result.imageUploadSpecs
        val componentList = RealmList<ComponentDB>()
        imageUploadSpecs.forEach {
            val imageCardModel = AttachmentModel().apply {
                caption = it.caption
                // The file path, name, size and MIME type are read from the content URI through
                // the application context.
                localPath = FileUtils.getPathFromUri(Eko.get(), it.uri)
                useOriginal = it.useOriginalSize()
                val context = Eko.get()
                val resolver = context.contentResolver
                fileName = FileProviderIntent.getName(resolver, it.uri)
                size = FileProviderIntent.getSize(resolver, it.uri)
                mimeType = FileProviderIntent.getMimeType(resolver, it.uri)
            }

            val dataDB = ComponentDataDB().apply {
                // Attachment details are stored as Gson JSON in meta, not as separate columns.
                meta = Gson().toJson(imageCardModel)
            }

            val componentRealm = ComponentDB().apply {
                _id = ObjectId().toString()
                data = dataDB
                type = ComponentType.IMAGE_GALLERY.apiString
                uploadStatus = UploadState.UPLOADING.apiKey
                syncStatus = SyncState.NONE.apiString
                setDelete(false)
            }
            componentList.add(componentRealm)
        }
        return componentList
    }

    /**
     * A null source gives an empty data object. isChecked is copied only for CHECKBOX, so other
     * types keep the default.
     */
    private fun createComponentData(componentData: ComponentDataDB?, type: ComponentType): ComponentDataDB {
        return ComponentDataDB().apply {
            componentData?.let {
                meta = it.meta
                value = it.value
                subcomponents = it.subcomponents
                if (type == ComponentType.CHECKBOX) isChecked = it.isChecked
            }
        }
    }
    @JvmOverloads
    fun update(componentId: String?, componentDataDB: ComponentDataDB?, newType: ComponentType? = null) {
        Flowable.fromCallable { ComponentDBGetter.with()._idEqualTo(componentId).get() }
                .filter { it.isValid }
                .filter { isComponentDataValid(it, componentDataDB, newType) }
                .map { prepareUpdateData(it, componentDataDB, newType) }
                .map { componentDB ->
                    RealmUtil.executeTransactionAsync(RealmLogger.getConfig(),
                            object : RealmUtil.BetterTransaction {
                                override fun execute(realm: Realm) {
                                    // The data is set again inside the transaction so that the
                                    // managed copy written by copyToRealmOrUpdate carries it.
                                    componentDB.data = componentDataDB
                                    realm.copyToRealmOrUpdate(componentDB)
                                }
                            })
                    componentDB
                }
                .subscribe()
    }

    // Only changed values, type changes or fake components need an update.
    private fun isComponentDataValid(componentDB: ComponentDB, componentDataDB: ComponentDataDB?, newType: ComponentType?): Boolean {
        val localData = componentDB.data
        return if (localData == null || localData.value == null) {
            true
        } else {
            // For example, a local value of "a", a new value of "a", a null newType and status
            // SYNCED give false, so the update is skipped. Changing the value to "b" gives true.
            !Objects.equal(localData.value, componentDataDB?.value) || newType != null
                    || SyncState.fromApiString(componentDB.syncStatus) === SyncState.FAKE
        }
    }

    private fun prepareUpdateData(componentDB: ComponentDB, componentDataDB: ComponentDataDB?, newType: ComponentType?): ComponentDB {
        // newType is passed through even when null. getSyncStateForUpdate then treats null as an
        // immediate-create type.
        componentDB.syncStatus = getSyncStateForUpdate(componentDB, newType).apiString
        if (newType != null) {
            // The old type is kept in previousType before it is overwritten.
            componentDB.previousType = componentDB.type
            componentDB.type = newType.apiString
            // A type change to an immediate-create type counts as uploaded, and any other new type
            // resets to NONE. An update with no type change always marks the component UPLOADED.
            componentDB.uploadStatus = if (newType.isImmediateCreate())
                UploadState.UPLOADED.apiKey
            else
                UploadState.NONE.apiKey
        } else {
            componentDB.uploadStatus = UploadState.UPLOADED.apiKey
        }
        componentDB.data = componentDataDB
        componentDB.setDelete(false)
        if (componentDataDB !== null &&
                (componentDataDB.subcomponents != null && !componentDataDB.subcomponents.isEmpty())) {
            // Subcomponents of the new data are pointed at this component, so lookups by
            // parentComponentId find them.
            componentDataDB.subcomponents.forEach { it.parentComponentId = componentDB._id }
        }

        // When this is the highest-index top-level component among SYNCED and FAKE ones, appendId
        // becomes the id of the last SYNCED component. If there is none, that id is PROXY's.
        if (isLastComponent(componentDB)) {
            componentDB.appendId = getLastComponent(componentDB.cardId)._id
        }
        return componentDB
    }

    /**
     * Compares ids with the last top-level, non-deleted, non-MISC component whose status is SYNCED
     * or FAKE.
     */
    private fun isLastComponent(componentDB: ComponentDB): Boolean = Objects.equal(getLastComponent(componentDB.cardId,
                                                                                                    arrayOf(SyncState.SYNCED.apiString, SyncState.FAKE.apiString))._id,
            componentDB._id)

    /**
     * Replaces only the data, leaving the sync and upload status as they are. The non-null
     * assertion throws inside the async transaction if componentId matches no row.
     */
    fun updateLocally(componentId: String?, componentDataDB: ComponentDataDB?) {
        RealmUtil.executeTransactionAsync(RealmLogger.getConfig(),
                object : RealmUtil.BetterTransaction {
                    override fun execute(realm: Realm?) {
                        val componentDB = ComponentDBGetter.with(realm)._idEqualTo(componentId).get()
                        componentDB!!.data = componentDataDB
                        realm!!.copyToRealmOrUpdate(componentDB)
                    }
                })
    }

    /**
     * Emits fresh results whenever the card's non-deleted components change, in ascending index
     * order. Unlike the neighbour lookups, this query does not filter out MISC types or
     * subcomponents.
     */
    fun getAll(cardId: String): LiveData<RealmResults<ComponentDB>> =
        LiveDataReactiveStreams
                .fromPublisher(
                        ComponentDBGetter
                                .with()
                                .cardIdEqualTo(cardId)
                                .deleteEqualTo(false)
                                .sortByIndex(Sort.ASCENDING)
                                .getAsync(RealmLogger.getInstance())
                        )

    /**
     * Asks the server to remove the component and emits the request's first result. Local rows are
     * not touched here.
     */
    fun delete(cardId: String?, componentId: String?): Flowable<Boolean> =
            RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get())
                    .execute(RemoveComponentRequest.create(cardId, componentId))
                    .first())

    /**
     * The component is searched for only among the subcomponents of the card's non-deleted image
     * galleries. With no galleries nothing happens. If the id is not found, first throws, and
     * ErrorConsumer receives the error.
     */
    fun deleteLocally(cardId: String, componentId: String) {
        Maybe.fromCallable { queryImageGalleryComponent(cardId) }
                .filter { !it.isEmpty() }
                .map { componentList ->
                    componentList.flatMap { it.data?.subcomponents ?: emptyList<ComponentDB>() }
                }
                .map { subcomponents ->
                    val subcomponent = subcomponents.first { componentId == it._id }
                    // A non-null lastEdited is passed as the isCreated flag.
                    setDeleteStatus(componentId, subcomponent.lastEdited != null)
                    subcomponent
                }
                .subscribeOn(Schedulers.io())
                .subscribe(EmptyConsumer(), ErrorConsumer())
    }

    /**
     * The row is always flagged deleted. Only when isCreated is true is it also set to
     * PENDING_DELETE and UPLOADED; otherwise its sync and upload status stay as they were.
     */
    private fun setDeleteStatus(componentId: String? , isCreated: Boolean) {
        ComponentDBGetter.with()
                ._idEqualTo(componentId)
                .edit()
                .setDelete(true)
                .apply {
                    if (isCreated) {
                        setSyncStatus(SyncState.PENDING_DELETE.apiString)
                                .setUploadStatus(UploadState.UPLOADED.apiKey)
                    }
                }
                .execute()
    }

    /**
     * Calls delete on the getter with no filters applied.
     */
    @Deprecated(message = "") fun deleteAll() {
        ComponentDBGetter
                .with()
                .delete()
    }

    /**
     * Builds the request payload from the id, type and data, all passed through unchanged.
     */
    private fun createData(componentId: String?, type: String, componentData: ComponentData) : UpdateComponentDataParam {
        var param = UpdateComponentDataParam()
        param._id = componentId
        param.type = type
        param.data = componentData
        return param
    }

    /**
     * For example, an anchor at 2.0 with the next component at 3.0 gives 2.5. With no next
     * component it gives 3.0. An unknown anchor id, or a null one, gives 0.0.
     */
    fun getInsertIndex(appendComponentId: String?, cardId: String?) : Double {
        val appendComponent = ComponentDBGetter.with()._idEqualTo(appendComponentId).get()
        val appendComponentSyncState = SyncState.fromApiString(appendComponent?.syncStatus)
        // Returning here skips the cardId check, so a null cardId only throws when the anchor
        // exists.
        val appendComponentIndex = getComponentIndex(appendComponentId) ?: return 0.0

        val nextComponentIndex = if(cardId == null) {
            throw NullPointerException()
        } else {
            getNextComponentIndex(appendComponentIndex, cardId)
        }

        // Place the new component halfway to the next one, or after the last one.
        return when {
            // Repeated inserts after the same anchor halve the gap each time: 2.5, then 2.25, and
            // so on. Enough of them would exhaust Double precision.
            nextComponentIndex != null -> (appendComponentIndex + nextComponentIndex) / 2.0
            else ->appendComponentIndex + 1
        }
    }

    /**
     * True when a component with a strictly higher index exists. An unknown componentId also
     * yields PROXY and therefore false.
     */
    fun hasNextComponent(componentId: String?, cardId: String?): Boolean =
            !Objects.equal(getNextComponent(componentId, cardId), PROXY)

    fun hasPreviousComponent(componentId: String?, cardId: String?): Boolean =
            !Objects.equal(getPreviousComponent(componentId, cardId), PROXY)

    /**
     * An unknown or null componentId gives PROXY, not null. A known one with a null cardId throws
     * NullPointerException.
     */
    fun getNextComponent(componentId: String?, cardId: String?): ComponentDB? {
        val index = getComponentIndex(componentId)
        return when{
            index != null -> if(cardId == null) {
                throw NullPointerException()
            } else {
                getNextComponent(index, cardId)
            }
            else -> PROXY
        }
    }

    /**
     * A previous component whose lastEdited is null counts as absent and becomes PROXY. An unknown
     * componentId falls back to the card's last SYNCED component.
     */
    fun getPreviousComponent(componentId: String?, cardId: String?): ComponentDB? {
        val index = getComponentIndex(componentId)
        return when {
            index != null ->
                if(cardId == null) {
                    throw NullPointerException()
                } else getPreviousComponent(index, cardId).let {
                    if(Objects.equal(it, PROXY)) PROXY else
                        if(it == null) PROXY else
                            if(it.lastEdited == null) PROXY
                    else it
                }
            else -> getLastComponent(cardId)
        }
    }

    /**
     * Null when no component has this id. Callers use that null to mean there is no anchor.
     */
    fun getComponentIndex(componentId: String?): Double? =
            ComponentDBGetter
                    .with()
                    ._idEqualTo(componentId)
                    .get()
                    ?.index

    @JvmOverloads
    fun getLastComponent(cardId: String?, syncStatesParam: Array<String>?=null): ComponentDB {
        var syncStates = syncStatesParam
        if (syncStates == null || syncStates.isEmpty()){
            syncStates = arrayOf(SyncState.SYNCED.apiString)
        }
        return ComponentDBGetter
                .with()
                .cardIdEqualTo(cardId)
                .deleteEqualTo(false)
                .parentComponentIdEqualTo(null)
                .syncStatusIn(syncStates)
                .typeNotEqualTo(ComponentType.MISC.apiString)
                .sortByIndex(Sort.DESCENDING)
                .get()
                .takeIf{ it.size > 0 }
                ?.first() ?: PROXY
    }

    /**
     * Counts the non-deleted rows of this card that are linked to the parent, using
     * parentComponentId rather than the parent's subcomponents list.
     */
    fun countSubComponents(cardId: String?, parentComponentId: String): Long =
        ComponentDBGetter.with().cardIdEqualTo(cardId).parentComponentIdEqualTo(parentComponentId).deleteEqualTo(false).get().size.toLong()

    /**
     * Runs on the subscribing thread. For example, two galleries holding 3 and 2 images give 5,
     * and a gallery with no data counts as 0.
     */
    fun countImagesInGallery(cardId: String): Flowable<Int> {
        return Flowable.fromCallable { queryImageGalleryComponent(cardId) }
                .map(countImagesInGalleryFunc())
    }
    
    /**
     * Returns the card's non-deleted IMAGE_GALLERY components. Their subcomponents hold the
     * individual images.
     */
    private fun queryImageGalleryComponent(cardId: String?): List<ComponentDB> {
        return ComponentDBGetter
                .with()
                .deleteEqualTo(false)
                .cardIdEqualTo(cardId)
                .typeEqualTo(ComponentType.IMAGE_GALLERY.apiString)
                .get()
    }

    private fun countImagesInGalleryFunc(): Function<List<ComponentDB>, Int> =
            Function { components -> components.sumBy { it.data?.subcomponents?.size ?: 0 } }

    /**
     * Turns the PROXY or null result of the neighbour query into a null index, which
     * getInsertIndex reads as having no next component.
     */
    private fun getNextComponentIndex(index: Double, cardId: String?): Double? {
        return if(cardId == null) {
            throw NullPointerException()
        } else getNextComponent(index, cardId).let {
            if (Objects.equal(it, PROXY) || it == null) null else it.index}
    }

    private fun getPreviousComponentIndex(index: Double, cardId: String?): Double? {
        return if(cardId == null) {
            throw NullPointerException()
        }else getPreviousComponent(index, cardId).let{
            if(Objects.equal(it, PROXY) || it == null) null else it.index}
    }

    /**
     * The comparison is strict, so a component with an equal index is never returned as the next
     * one. No parentComponentId filter is applied.
     */
    private fun getNextComponent(index: Double, cardId: String?): ComponentDB? =
        ComponentDBGetter
                .with()
                .cardIdEqualTo(cardId)
                .deleteEqualTo(false)
                .typeNotEqualTo(ComponentType.MISC.apiString)
                .indexGreaterThan(index)
                .sortByIndex(Sort.ASCENDING)
                .get()
                .takeIf{ it.size > 0 }
                ?.first() ?: PROXY

    /**
     * Mirrors getNextComponent: the highest index strictly below the given one, or PROXY when
     * nothing is found.
     */
    private fun getPreviousComponent(index: Double, cardId: String?): ComponentDB? =
        ComponentDBGetter
                .with()
                .cardIdEqualTo(cardId)
                .deleteEqualTo(false)
                .typeNotEqualTo(ComponentType.MISC.apiString)
                .indexLessThan(index)
                .sortByIndex(Sort.DESCENDING)
                .get()
                .takeIf{ it.size > 0 }
                ?.first() ?: PROXY

    /**
     * False for a null or unknown id, a non-TEXT type, or text that is not empty. Only a TEXT
     * component whose data reports empty text gives true.
     */
    private fun isPreviousComponentEmptyText(previousComponentId: String?): Flowable<Boolean> {
        return Flowable.fromCallable {
            if(previousComponentId == null) {
                false
            } else
                ComponentDBGetter.with()._idEqualTo(previousComponentId).get().let {
                    it != null && ComponentType.fromApiString(it.type) === ComponentType.TEXT &&
                            it.data?.isEmptyText() == true
                }
        }
    }

    /**
     * For example, a component with lastEdited set always becomes PENDING_UPDATE. Without
     * lastEdited, a null or immediate-create type gives PENDING_CREATE and any other type gives
     * SYNCING.
     */
    private fun getSyncStateForUpdate(componentDB: ComponentDB, newType: ComponentType? = ComponentType.TEXT): SyncState =
            when {
                componentDB.lastEdited != null -> SyncState.PENDING_UPDATE
                newType?.isImmediateCreate() ?: true -> SyncState.PENDING_CREATE
                else -> SyncState.SYNCING
            }
}
