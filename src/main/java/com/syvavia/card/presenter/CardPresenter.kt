/*
 * Ties one card's screen to its stored record and edits that card's components in the local Realm
 * database. onPresenterInit starts a live card query that keeps cardDB current, calls onFirstLoad
 * once, and calls onCardUpdate on every emission. The component helpers query or flag rows by this
 * cardId. The upload helpers insert a placeholder component, upload files, then write the returned
 * keys and the sync flags that govern sending. CardPermissionUseCase separately answers whether
 * the user's role on a card allows an action.
 */
package com.syvavia.card.presenter

import com.anotherdev.android.robospice.RoboSpice
import com.syvavia.App.Eko
import com.syvavia.App.RealmLogger
import com.syvavia.eko.Utils.RealmUtil
import com.syvavia.card.model.AttachmentModel
import com.syvavia.common.intent.FileProviderIntent
import com.syvavia.common.upload.UploadService
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.realm.RealmList
import org.json.JSONObject
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.syvavia.App.EkoSpiceManager
import com.syvavia.Models.UserDB
import com.syvavia.card.data.realm.CardDB
import com.syvavia.card.data.realm.ComponentDB
import com.syvavia.card.data.realm.ComponentDataDB
import com.syvavia.card.data.repository.Cards
import com.syvavia.card.data.repository.Components
import com.syvavia.card.model.CardError
import com.syvavia.card.model.CardMentionOptionParam
import com.syvavia.card.model.CardPriority
import com.syvavia.card.model.ComponentType
import com.syvavia.card.model.SyncState
import com.syvavia.card.model.UploadState
import com.syvavia.card.util.JsonValidator
import com.syvavia.card.view.CardBasedView
import com.syvavia.cards.extensions.deprecated.CardApp
import com.syvavia.cards.model.permission.model.Action
import com.syvavia.cards.model.permission.model.Possession
import com.syvavia.cards.model.permission.model.Resource
import com.syvavia.cards.model.permission.model.Role
import com.syvavia.cards.model.permission.repository.PermissionRepositoryImpl
import com.syvavia.common.json.EkoGsonProvider
import com.syvavia.common.model.EkoErrorType
import com.syvavia.common.presenter.BasePresenter
import com.syvavia.data.user.services.CardUserMentionsRequest
import com.syvavia.image.picker.model.ImagePickResult
import com.syvavia.realm.ComponentDBGetter
import com.syvavia.rx.ErrorConsumer
import com.syvavia.rxlifecycle.extension.untilLifecycleEnd
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

/** Whether the signed-in user's role on a card grants an action. */
class CardPermissionUseCase {
    /**
     * Looks up the role string for the card and matches it against each Role's apiKey. When no
     * Role matches, the answer is false without asking the repository; a match is checked by
     * PermissionRepositoryImpl.can.
     */
    fun execute(cardId: String, resource: Resource, action: Action, possession: Possession): Single<Boolean> =
        CardApp.get().role(cardId).flatMap { role ->
            val known = Role.values().firstOrNull { it.apiKey == role } ?: return@flatMap Single.just(false)
            PermissionRepositoryImpl().can(known, resource, action, possession, null)
        }
}

/** Keeps one card's screen in step with its stored card and edits its components. */
abstract class CardPresenter<V : CardBasedView?>(view: V, lifecycleProvider: LifecycleProvider<ActivityEvent>, val cardId: String) :
    BasePresenter<V, ActivityEvent>(view, lifecycleProvider) {

    /**
     * Holds the latest card emitted by the query in onPresenterInit. It stays null until the first
     * emission, and until then uploadPhotos and uploadFile treat the card as not local.
     */
    var cardDB: CardDB? = null
    val cardPermission = CardPermissionUseCase()
    /**
     * Writable only through setCardLock.
     */
    var isCardLocked = false
        private set
    val newCardId: String? get() = cardId

    open fun onPresenterInit() {
        // The local flag is captured by the subscriber, so each call to onPresenterInit starts its
        // own subscription with its own first-load check.
        var first = true
        // The query is disposed at the end of the lifecycle, and emissions are handled on the main
        // thread where the view is touched.
        Cards.query(cardId)
            .untilLifecycleEnd(lifecycleProvider)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // cardDB is assigned before either hook runs, so onFirstLoad and onCardUpdate
                // overrides can read the field as well as the argument.
                cardDB = it
                if (first) {
                    first = false
                    // On the first emission, onFirstLoad runs before onCardUpdate; later emissions
                    // only call onCardUpdate.
                    onFirstLoad(it)
                }
                onCardUpdate(it)
            }, ErrorConsumer())
    }

    open fun onFirstLoad(cardDB: CardDB) {}

    open fun onCardUpdate(cardDB: CardDB) {
        view!!.presentCardData(cardDB)
    }

    abstract fun onPrioritySelect(cardPriority: CardPriority)
    abstract fun onStatusSelect()
    abstract fun onDueDateSelect(dueDate: String?)
    abstract fun onFavouriteSelect()

    open fun onViewTerminate() {
        view!!.finishActivity()
    }

    fun setCardLock(locked: Boolean) {
        isCardLocked = locked
    }

    /**
     * Runs synchronously on the calling thread and leaves out components flagged deleted. The
     * Flowable helpers below call it inside fromCallable, so it runs at subscription time.
     */
    private fun components(): List<ComponentDB> = ComponentDBGetter.with().cardIdEqualTo(cardId).deleteEqualTo(false).get()

    /**
     * Emits once per subscription, true when at least one component is still uploading. It does
     * not follow later changes.
     */
    fun hasPendingUpload(): Flowable<Boolean> = getPendingUpload().map { it.isNotEmpty() }

    fun hasPendingSync(): Flowable<Boolean> = Flowable.fromCallable {
        // A component counts as pending only when its sync state has a worker class; a state whose
        // workerClass is null is treated as settled.
        components().any { SyncState.fromApiString(it.syncStatus).workerClass != null }
    }

    fun getPendingUpload(): Flowable<List<ComponentDB>> = Flowable.fromCallable {
        components().filter { UploadState.fromApiString(it.uploadStatus) == UploadState.UPLOADING }
    }

    fun stopAllPendingUpload() {
        // Flags every uploading component of this card as deleted in one edit and leaves their
        // sync status unchanged.
        ComponentDBGetter.with().cardIdEqualTo(cardId).uploadStatusEqualTo(UploadState.UPLOADING.apiKey).edit().setDelete(true).execute()
    }

    /** Shows the card error the server sent (its ekoCode), or the unknown error. */
    fun cardErrorConsumer(): Consumer<Throwable> = object : ErrorConsumer() {
        override fun accept(throwable: Throwable) {
            // The base ErrorConsumer handles the throwable first, then the dialog is shown.
            super.accept(throwable)
            // The server's error body is read two causes deep. If either cause is missing, the
            // message is null.
            val message = throwable.cause?.cause?.message
            // Only a message that parses as CardError yields its ekoCode as the error type; any
            // other message shows UNKNOWN.
            val type = if (JsonValidator.isJSONValid(message, CardError::class.java))
                EkoErrorType.fromKeyString(EkoGsonProvider.get().fromJson(message, CardError::class.java).ekoCode?.toString())
            else EkoErrorType.UNKNOWN
            view!!.presentErrorDialog(type)
        }
    }

    fun updateSyncState(componentId: String, syncState: SyncState) {
        // Sync state is stored by its apiString, while upload state below is stored by its apiKey.
        ComponentDBGetter.with()._idEqualTo(componentId).edit().setSyncStatus(syncState.apiString).execute()
    }

    fun updateUploadState(componentId: String, uploadState: UploadState) {
        ComponentDBGetter.with()._idEqualTo(componentId).edit().setUploadStatus(uploadState.apiKey).execute()
    }

    /**
     * Unlike uploadPhotos and uploadFile, this goes through insertOrUpdate and passes no sync or
     * upload state.
     */
    fun insert(componentType: ComponentType, previousComponentId: String?, componentData: ComponentDataDB?): Flowable<String> =
        Components.insertOrUpdate(cardId, previousComponentId, componentType, componentData)

    fun updateComponent(componentId: String?, componentData: ComponentDataDB?, newType: ComponentType?) {
        Components.update(componentId, componentData, newType)
    }

    fun updateComponent(componentId: String, componentData: ComponentDataDB) {
        Components.update(componentId, componentData)
    }

    fun updateComponentLocally(componentId: String?, componentData: ComponentDataDB?) {
        Components.updateLocally(componentId, componentData)
    }

    /** A component the server has is removed by the sync engine; one it never had is only flagged. */
    fun deleteComponent(componentId: String) {
        // An id with no stored component returns without change. Otherwise the row is read first
        // only to test lastEdited, then edited through a second lookup by the same id.
        val component = ComponentDBGetter.with()._idEqualTo(componentId).get() ?: return
        ComponentDBGetter.with()._idEqualTo(componentId).edit().setDelete(true)
            .apply { if (component.lastEdited != null) setSyncStatus(SyncState.PENDING_DELETE.apiString) }
            .execute()
    }

    fun hasTextComponentBelow(componentId: String): Flowable<Boolean> = Flowable.fromCallable {
        // Emits true only when the component that follows this one on the card has type TEXT.
        ComponentType.fromApiString(Components.getNextComponent(componentId, cardId)?.type) == ComponentType.TEXT
    }

    fun deleteCard() {
        // The activity finishes only after the server confirms the delete. On failure, the card
        // error dialog is shown instead and finishActivity is not called.
        Cards.remoteDelete(cardId)
            .untilLifecycleEnd(lifecycleProvider)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view!!.finishActivity() }, cardErrorConsumer())
    }

    /**
     * Sends the query token's text with this card's id as the mention option. It returns an RxJava
     * 1 Observable, unlike the RxJava 2 types used elsewhere here.
     */
    fun requestMention(token: QueryToken): rx.Observable<Array<UserDB>> =
        RoboSpice.with(EkoSpiceManager.get()).execute(CardUserMentionsRequest()
            .params(token.tokenString, EkoGsonProvider.get().toJson(CardMentionOptionParam(cardId, null))))

    /**
     * Adds a gallery below the given component and uploads the picked images; once uploaded (and, on a stored
     * card, once the gallery is created on the server) they join it, and a stored card sends them.
     */
    fun uploadPhotos(result: ImagePickResult?, componentId: String) {
        // A null pick result does nothing.
        if (result == null) return
        val photos = Components.createPhotosData(result)
        // A card not loaded yet counts as not local, so its gallery is treated as one the server
        // must create.
        val local = cardDB?.isLocal == true
        // The gallery starts with an empty subcomponents list; photos are added only after
        // uploading.
        val gallery = ComponentDataDB().apply { subcomponents = RealmList() }
        // Photos are paired with the result's upload specs, and zip keeps only the shorter count.
        // They upload one at a time in order, and a failed upload is dropped: with three photos
        // and the second failing, the gallery gets two. On a stored card, the chain waits on the
        // main thread until the gallery reads SYNCED, marks it SYNCING, then adds the photos. The
        // final step sets the gallery to UPLOADED and, on a stored card, to
        // PENDING_ADD_SUB_COMPONENTS.
        Components.insert(cardId, componentId, ComponentType.IMAGE_GALLERY, gallery, if (local) SyncState.NONE else SyncState.PENDING_CREATE, UploadState.UPLOADING)
            .firstOrError()
            .flatMap { galleryId ->
                Flowable.fromIterable(photos.zip(result.imageUploadSpecs))
                    .concatMapMaybe { (photo, spec) ->
                        upload(spec.uri, photo._id).map { key ->
                            photo.apply { data.value = key; uploadStatus = UploadState.UPLOADED.apiKey; parentComponentId = galleryId }
                        }.toMaybe().onErrorComplete()
                    }
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap { photos -> (if (local) Single.just(galleryId) else synced(galleryId).doOnSuccess { syncing(galleryId) }).map { photos } }
                    .flatMap { Components.addSubComponents(galleryId, RealmList(*it.toTypedArray())).firstOrError().map { galleryId } }
            }
            .subscribe({ galleryId ->
                ComponentDBGetter.with()._idEqualTo(galleryId).edit().setUploadStatus(UploadState.UPLOADED.apiKey)
                    .apply { if (!local) setSyncStatus(SyncState.PENDING_ADD_SUB_COMPONENTS.apiString) }.execute()
            }, ErrorConsumer())
    }

    /** Adds the picked file below the given component; once uploaded, a stored card sends it. */
    fun uploadFile(uri: android.net.Uri?, componentId: String) {
        // A null uri does nothing.
        if (uri == null) return
        val resolver = Eko.get().contentResolver
        // The file's name, size and MIME type are read through the content resolver and stored as
        // JSON meta before any upload starts.
        val data = ComponentDataDB().apply {
            meta = EkoGsonProvider.get().toJson(AttachmentModel().apply {
                fileName = FileProviderIntent.getName(resolver, uri)
                size = FileProviderIntent.getSize(resolver, uri)
                mimeType = FileProviderIntent.getMimeType(resolver, uri)
            })
        }
        val local = cardDB?.isLocal == true
        // The component is inserted with sync state NONE even on a stored card, so it is not sent
        // before its file is uploaded. A failed upload flags the placeholder as deleted.
        Components.insert(cardId, componentId, ComponentType.FILE, data, SyncState.NONE, UploadState.UPLOADING)
            .firstOrError()
            .flatMap { id -> upload(uri, id).map { key -> id to key }.doOnError { ComponentDBGetter.with()._idEqualTo(id).edit().setDelete(true).execute() } }
            .subscribe({ (id, key) ->
                RealmUtil.executeTransaction(RealmLogger.getConfig()) { realm ->
                    ComponentDBGetter.with(realm)._idEqualTo(id).get()?.apply {
                        // The write runs in a transaction with a fresh lookup; if the component is
                        // gone by then, nothing is written.
                        this.data.value = key
                        uploadStatus = UploadState.UPLOADED.apiKey
                        // Only at this point does a stored card's component get PENDING_CREATE; a
                        // local card's component stays at NONE.
                        if (!local) syncStatus = SyncState.PENDING_CREATE.apiString
                    }
                }
            }, ErrorConsumer())
    }

    /** The key the server gives the uploaded file. */
    private fun upload(uri: android.net.Uri, uploadId: String): Single<String> =
        RxJavaInterop.toV2Observable(UploadService.upload(Eko.get(), uri, uploadId)).firstOrError()
            .map { JSONObject(it.serverResponse.bodyAsString).getString("key") }

    /** Marks the gallery as changed here before its photos join it, so a server copy fetched earlier doesn't empty it. */
    private fun syncing(galleryId: String) = RealmUtil.executeTransaction(RealmLogger.getConfig()) { realm ->
        ComponentDBGetter.with(realm)._idEqualTo(galleryId).get()?.syncStatus = SyncState.SYNCING.apiString
    }

    /**
     * Completes with the id once an async query sees the component as SYNCED; until then the
     * Single stays pending. Realm async queries need a Looper thread, which is why uploadPhotos
     * moves to the main thread before calling this.
     */
    private fun synced(componentId: String): Single<String> =
        RealmLogger.getInstance().where(ComponentDB::class.java).equalTo("_id", componentId).equalTo("syncStatus", SyncState.SYNCED.apiString)
            .findAllAsync().asFlowable().filter { it.isNotEmpty() }.firstOrError().map { componentId }

    /** A picker closed without a result leaves no empty component behind. */
    fun onComponentCancelRequest(componentId: String?) {
        // A null id or a missing component returns without change.
        val component = componentId?.let { ComponentDBGetter.with()._idEqualTo(it).get() } ?: return
        // Components of an isImmediateCreate type are kept even when empty. Others with no data
        // value go through deleteComponent, so one that has lastEdited is also marked
        // PENDING_DELETE.
        if (component.data?.value.isNullOrEmpty() && !ComponentType.fromApiString(component.type).isImmediateCreate) deleteComponent(componentId)
    }
}
