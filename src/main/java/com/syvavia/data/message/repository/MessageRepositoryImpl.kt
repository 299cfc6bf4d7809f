/*
 * Keeps messages in a local store and mirrors creates, edits and deletes to a remote store,
 * tracking each message's sync state along the way. Reads such as the last message and single
 * lookups come only from the local store. Each write first changes the local record and sets a
 * sync state (Uploading, Editing or Deleting). It then calls the remote store and writes the
 * returned record back as Synced. When the remote step fails, creates and retries mark the message
 * SyncingFailed, while edits and deletes reset it to Synced, so the returned Completable still
 * completes.
 */
package com.syvavia.data.message.repository

import com.syvavia.Models.MessageDB
import com.syvavia.data.UniqueRepositoryImpl
import com.syvavia.data.message.datastore.local.MessageLocalDataStore
import com.syvavia.data.message.datastore.local.SyncState
import com.syvavia.data.message.datastore.remote.MessageRemoteDataStore
import com.syvavia.domain.message.MessageCreateUC
import com.syvavia.domain.message.MessageEditUC
import com.syvavia.domain.message.worker.MessageRxWorker
import com.syvavia.network.retrofit.RetrofitApiCreator
import com.syvavia.realm.MessageDBGetter
import com.syvavia.realm.MessageDBSingleGetter
import com.syvavia.thread_.model.MessageTranslation
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.internal.operators.single.SingleDefer
import timber.log.Timber
import java.util.concurrent.Callable

/**
 * Both stores also go to UniqueRepositoryImpl, so this class and its base work on the same local
 * and remote data.
 */
class MessageRepositoryImpl(
    private val localDataStore: MessageLocalDataStore,
    private val remoteDataStore: MessageRemoteDataStore
) : UniqueRepositoryImpl<MessageDB>(
    localDataStore,
    remoteDataStore
), MessageRepository {
    override fun lastMessage(threadId: String): Flowable<MessageDB?> =
        localDataStore
            .lastMessage(threadId)

    override fun single(request: MessageDBSingleGetter): Single<MessageDB> =
        localDataStore
            .single(request)

    override fun single(request: MessageDBGetter): Single<List<MessageDB>> =
        localDataStore
            .single(request)

    /**
     * Each translation the remote store emits for data has its created time overwritten with
     * lastUpdated before saving, so the stored translation carries the caller's timestamp rather
     * than the fetch time. The Completable finishes once the remote stream ends and every save has
     * completed, and any remote or save error fails it.
     */
    override fun doTranslation(
        messageId: String,
        data: String,
        lastUpdated: Long
    ): Completable =
        remoteDataStore
            .getTranslation(data)
            .doOnNext { it.created = lastUpdated }
            .flatMapCompletable { saveTranslation(messageId, it) }

    override fun saveTranslation(messageId: String, translation: MessageTranslation): Completable =
        localDataStore
            .saveTranslation(messageId, translation)

    override fun removeTranslation(messageId: String, languageCode: String): Completable =
        localDataStore
            .removeTranslation(messageId)

    /**
     * The list is emitted as one item and flattened, so each request becomes its own element. Each
     * is created locally under its "_id", marked Uploading, and only then handed to scheduler for
     * the upload. flatMapSingle and flatMapMaybe are used rather than concat variants, so uploads
     * may overlap and finish in any order. Upload errors are turned into a SyncingFailed state, so
     * only local-store errors fail the result. For example, with three requests where the second
     * upload throws, messages one and three end Synced, message two ends SyncingFailed, and the
     * Completable completes.
     */
    override fun create(
        requests: List<MessageCreateUC.Request>,
        scheduler: Scheduler
    ): Completable =
        Flowable
            .fromArray(requests)
            .flatMapIterable { it }
            .flatMapSingle { req -> localDataStore.create(req.getString("_id"), req) }
            .flatMapSingle { db -> localDataStore.updateSyncState(db._id, SyncState.Uploading) }
            .observeOn(scheduler)
            .doOnNext { db ->
                Timber.tag(MessageRxWorker::class.java.simpleName)
                    .i(
                        String.format(
                            "uploading message_id:%s thread:%s",
                            db._id,
                            Thread.currentThread().name
                        )
                    )
            }
            .flatMapMaybe { db ->
                remoteDataStore
                    .create(db)
                    .flatMap {
                        // Replaces the local record with the server's returned version and marks
                        // it Synced in the same write.
                        localDataStore.update(db._id, it, SyncState.Synced)
                    }
                    .doOnSuccess(SyncingLogger(db))
                    .doOnError(SyncFailureLogger(db))
                    .onErrorResumeNext(SingleDefer(Callable {
                        // SingleDefer builds this fallback only when an error arrives, so
                        // SyncingFailed is written only on failure. This includes a failure of the
                        // local update just above. Only an error from this fallback write still
                        // reaches the outer stream.
                        localDataStore.updateSyncState(db._id, SyncState.SyncingFailed)
                    }))
                    .flatMapMaybe { Maybe.empty<MessageDB>() }
            }
            .ignoreElements()

    /**
     * Logs the captured message's id rather than the record passed to accept, so the id shown is
     * the one sent for upload.
     */
    private class SyncingLogger(
        private val message: MessageDB
    ) : Consumer<MessageDB> {
        override fun accept(db: MessageDB) {
            Timber.tag(MessageRxWorker::class.java.simpleName)
                .i(
                    String.format(
                        "syncing message_id:%s thread:%s",
                        message._id,
                        Thread.currentThread().name
                    )
                )
        }
    }

    /**
     * Runs before onErrorResumeNext swallows the error, and is the only place the upload error's
     * text is recorded.
     */
    private class SyncFailureLogger(
        private val message: MessageDB
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.tag(MessageRxWorker::class.java.simpleName)
                .e(
                    String.format(
                        "upload and sync failed error_message:%s message_id:%s thread:%s",
                        t.message,
                        message._id,
                        Thread.currentThread().name
                    )
                )
        }
    }

    /**
     * The local edit is applied first, then the state is set to Editing and the result sent to the
     * remote store. The server's version is then stored as Synced. On any error along this chain
     * the state is set back to Synced, not to a failure state, so the local edit stays while the
     * message no longer shows as pending. The Completable then completes unless that reset itself
     * fails.
     */
    override fun edit(request: MessageEditUC.Request): Completable {
        val messageId = request.getString("_id")
        return localDataStore
            .edit(messageId, request)
            .flatMap { localDataStore.updateSyncState(messageId, SyncState.Editing) }
            .doOnSuccess {
                Timber.tag(MessageRxWorker::class.java.simpleName)
                    .i(
                        String.format(
                            "editing message_id:%s thread:%s",
                            messageId,
                            Thread.currentThread().name
                        )
                    )
            }
            .flatMap(remoteDataStore::edit)
            .flatMap { localDataStore.update(messageId, it, SyncState.Synced) }
            .doOnError {
                Timber.tag(MessageRxWorker::class.java.simpleName)
                    .e(
                        String.format(
                            "edit_failed error_message:%s message_id:%s thread:%s",
                            it.message,
                            messageId,
                            Thread.currentThread().name
                        )
                    )
            }
            .onErrorResumeNext(SingleDefer(Callable { localDataStore.updateSyncState(messageId, SyncState.Synced) }))
            .ignoreElement()
    }

    /**
     * Follows the same order as edit. The local delete and the Deleting state come before the
     * remote call, and the record returned by the remote delete is written back as Synced. Any
     * failure resets the state to Synced, and the local delete is not undone.
     */
    override fun delete(messageId: String): Completable =
        localDataStore
            .delete(messageId)
            .flatMap { localDataStore.updateSyncState(messageId, SyncState.Deleting) }
            .doOnSuccess {
                Timber.tag(MessageRxWorker::class.java.simpleName)
                    .i(
                        String.format(
                            "deleting message_id:%s thread:%s",
                            messageId,
                            Thread.currentThread().name
                        )
                    )
            }
            .flatMap(remoteDataStore::delete)
            .flatMap { localDataStore.update(messageId, it, SyncState.Synced) }
            .doOnError {
                Timber.tag(MessageRxWorker::class.java.simpleName)
                    .e(
                        String.format(
                            "delete_failed error_message:%s message_id:%s thread:%s",
                            it.message,
                            messageId,
                            Thread.currentThread().name
                        )
                    )
            }
            .onErrorResumeNext(SingleDefer(Callable { localDataStore.updateSyncState(messageId, SyncState.Synced) }))
            .ignoreElement()

    /**
     * Works like create but starts from ids of messages already stored, so nothing is created
     * locally. Each id is marked Uploading, and the record that this returns is what gets sent
     * through the remote create. Failures again end as SyncingFailed instead of failing the
     * Completable, so one bad id does not stop the others.
     */
    override fun retry(
        messageIds: List<String>,
        scheduler: Scheduler
    ): Completable =
        Flowable
            .fromArray(messageIds)
            .flatMapIterable { it }
            .doOnNext { messageId ->
                Timber.tag(MessageRxWorker::class.java.simpleName)
                    .i(
                        String.format(
                            "start retry message_id:%s thread:%s",
                            messageId,
                            Thread.currentThread().name
                        )
                    )
            }
            .flatMapSingle { localDataStore.updateSyncState(it, SyncState.Uploading) }
            .observeOn(scheduler)
            .doOnNext { db ->
                Timber.tag(MessageRxWorker::class.java.simpleName)
                    .i(
                        String.format(
                            "uploading message_id:%s thread:%s",
                            db._id,
                            Thread.currentThread().name
                        )
                    )
            }
            .flatMapMaybe { message ->
                remoteDataStore
                    .create(message)
                    .flatMap { localDataStore.update(message._id, it, SyncState.Synced) }
                    .doOnSuccess(RetrySyncingLogger(message))
                    .doOnError(RetrySyncFailureLogger(message))
                    .onErrorResumeNext(SingleDefer(Callable {
                        localDataStore.updateSyncState(message._id, SyncState.SyncingFailed)
                    }))
                    .flatMapMaybe { Maybe.empty<MessageDB>() }
            }
            .ignoreElements()

    /**
     * Logs with the same text as SyncingLogger and uses the captured message's id, not the one
     * passed to accept.
     */
    private class RetrySyncingLogger(
        private val message: MessageDB
    ) : Consumer<MessageDB> {
        override fun accept(db: MessageDB) {
            Timber.tag(MessageRxWorker::class.java.simpleName)
                .i(
                    String.format(
                        "syncing message_id:%s thread:%s",
                        message._id,
                        Thread.currentThread().name
                    )
                )
        }
    }

    /**
     * Records the upload error before onErrorResumeNext replaces it with the SyncingFailed update.
     */
    private class RetrySyncFailureLogger(
        private val message: MessageDB
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.tag(MessageRxWorker::class.java.simpleName)
                .e(
                    String.format(
                        "upload and sync failed error_message:%s message_id:%s thread:%s",
                        t.message,
                        message._id,
                        Thread.currentThread().name
                    )
                )
        }
    }

    /**
     * Goes straight to the message API instead of either data store, so nothing is saved locally.
     * The response is discarded, and the Completable fails if the request fails.
     */
    override fun postback(
        threadId: String,
        data: String,
        displayText: String,
        text: String
    ): Completable =
        RetrofitApiCreator
            .message()
            .postback(threadId, data, displayText, text)
            .map { it }
            .map { it }
            .ignoreElement()
}
