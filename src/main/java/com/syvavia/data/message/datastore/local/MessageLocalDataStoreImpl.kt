/*
 * Keeps messages and their translations in Realm behind RxJava types whose work starts only when
 * subscribed. create, update, edit, updateSyncState and delete each build a JSON object carrying
 * the message id as "_id" and hand it to write, which runs one transaction. edit, updateSyncState
 * and delete pass mustExist, so they fail instead of creating a row. Reads go through the getter
 * objects or a live query.
 */
package com.syvavia.data.message.datastore.local

import com.syvavia.App.RealmLogger
import com.syvavia.Models.Message
import com.syvavia.Models.MessageDB
import com.syvavia.domain.message.MessageCreateUC
import com.syvavia.domain.message.MessageEditUC
import com.syvavia.eko.Utils.RealmUtil
import com.syvavia.realm.MessageDBGetter
import com.syvavia.realm.MessageDBSingleGetter
import com.syvavia.thread_.model.MessageTranslation
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.realm.Sort
import org.json.JSONObject

/** Messages and their translations in Realm; each write returns a detached copy of the message. */
class MessageLocalDataStoreImpl : MessageLocalDataStore {

    /**
     * defer builds the query for each subscriber. The async results re-emit as stored messages
     * change, and empty results are dropped, so a thread with no messages emits nothing yet. first
     * is the newest message because of the descending created sort.
     */
    override fun lastMessage(threadId: String): Flowable<MessageDB?> = Flowable.defer {
        RealmLogger.getInstance().where(MessageDB::class.java).equalTo("tid", threadId).sort("created", Sort.DESCENDING)
            .findAllAsync().asFlowable().filter { it.isNotEmpty() }.map<MessageDB?> { it.first() }
    }

    override fun single(request: MessageDBSingleGetter): Single<MessageDB> = Single.fromCallable { request.get() }

    override fun single(request: MessageDBGetter): Single<List<MessageDB>> = Single.fromCallable { request.get() }

    override fun saveTranslation(messageId: String, translation: MessageTranslation): Completable = Completable.fromAction {
        RealmUtil.executeTransaction(RealmLogger.getConfig()) {
            // put overwrites any _id in Gson's output, so the translation is stored under the
            // message id.
            it.createOrUpdateObjectFromJson(MessageTranslation::class.java, JSONObject(Gson().toJson(translation)).put("_id", messageId))
        }
    }

    override fun removeTranslation(messageId: String): Completable = Completable.fromAction {
        RealmUtil.executeTransaction(RealmLogger.getConfig()) {
            it.where(MessageTranslation::class.java).equalTo("_id", messageId).findAll().deleteAllFromRealm()
        }
    }

    override fun create(messageId: String, request: MessageCreateUC.Request): Single<MessageDB> =
        write(JSONObject(request.toString()).put("_id", messageId), false)

    /**
     * Only the id and the state's ordinal are written; for example, Deleting is stored as 4.
     * Reordering SyncState therefore changes what stored rows mean.
     */
    override fun updateSyncState(messageId: String, state: SyncState): Single<MessageDB> =
        write(JSONObject().put("_id", messageId).put("syncState", state.ordinal), true)

    /**
     * The server's body supplies the data, but its _id is replaced by the local message id so that
     * the local row is the one updated.
     */
    override fun update(messageId: String, response: MessageCreateUC.Response, state: SyncState): Single<MessageDB> =
        write(JSONObject(response.body).put("_id", messageId).put("syncState", state.ordinal), false)

    override fun edit(messageId: String, request: MessageEditUC.Request): Single<MessageDB> =
        write(JSONObject(request.toString()).put("_id", messageId), true)

    /**
     * A delete only sets the deleted flag on the existing row; it does not remove it.
     */
    override fun delete(messageId: String): Single<MessageDB> = write(JSONObject().put("_id", messageId).put("deleted", true), true)

    /** Writes the message JSON; with mustExist, a message not stored fails with NoSuchElementException. */
    private fun write(json: JSONObject, mustExist: Boolean): Single<MessageDB> = Single.fromCallable {
        var stored: MessageDB? = null
        RealmUtil.executeTransaction(RealmLogger.getConfig()) { realm ->
            if (mustExist && realm.where(MessageDB::class.java).equalTo("_id", json.getString("_id")).count() == 0L) {
                throw NoSuchElementException("no message " + json.getString("_id"))
            }
            // copyFromRealm gives an unmanaged copy, not tied to that Realm instance or its
            // thread.
            stored = realm.copyFromRealm(Message.createOrUpdate(realm, json).db)
        }
        stored
    }
}
