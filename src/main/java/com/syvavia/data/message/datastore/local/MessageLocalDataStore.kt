/*
 * Declares the local message store on top of the unique-store base. It adds a live stream of a
 * thread's last message, one-shot reads through single or list getters, and saving or removing a
 * translation. It also covers one message's life, keyed by its id: create, sync-state update,
 * update from the server's response, edit and delete, each returning the stored message.
 */
package com.syvavia.data.message.datastore.local

import com.syvavia.Models.MessageDB
import com.syvavia.data.UniqueLocalDataStore
import com.syvavia.domain.message.MessageCreateUC
import com.syvavia.domain.message.MessageEditUC
import com.syvavia.realm.MessageDBGetter
import com.syvavia.realm.MessageDBSingleGetter
import com.syvavia.thread_.model.MessageTranslation
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface MessageLocalDataStore : UniqueLocalDataStore<MessageDB> {
    fun lastMessage(threadId: String): Flowable<MessageDB?>
    fun single(request: MessageDBSingleGetter): Single<MessageDB>
    fun single(request: MessageDBGetter): Single<List<MessageDB>>
    fun saveTranslation(messageId: String, translation: MessageTranslation): Completable
    fun removeTranslation(messageId: String): Completable
    fun create(messageId: String, request: MessageCreateUC.Request): Single<MessageDB>
    fun updateSyncState(messageId: String, state: SyncState): Single<MessageDB>
    /**
     * Takes both the server's response and the sync state to record along with it.
     */
    fun update(messageId: String, response: MessageCreateUC.Response, state: SyncState): Single<MessageDB>
    fun edit(messageId: String, request: MessageEditUC.Request): Single<MessageDB>
    fun delete(messageId: String): Single<MessageDB>
}
