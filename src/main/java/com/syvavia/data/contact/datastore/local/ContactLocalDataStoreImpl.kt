/*
 * Keeps contacts, their letter index and their users in Realm. Reads go through a getter or the
 * RealmLogger instance. Each write goes through the write helper, so it runs as one transaction
 * only when subscribed. Contact pages and the index are linked by list positions.
 */
package com.syvavia.data.contact.datastore.local

import com.syvavia.App.RealmLogger
import com.syvavia.Models.User
import com.syvavia.Models.UserDB
import com.syvavia.contacts.model.ActiveContact
import com.syvavia.contacts.model.ContactDB
import com.syvavia.contacts.model.ContactIndexListDB
import com.syvavia.eko.Utils.RealmUtil
import com.syvavia.realm.ContactDBSingleGetter
import com.google.gson.JsonArray
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.realm.Realm
import org.json.JSONArray
import org.json.JSONObject

/** The network's contacts, their alphabet index and their users in Realm. */
class ContactLocalDataStoreImpl : ContactLocalDataStore {

    /**
     * The getter runs at subscription, not at call time. A null result fails the Single.
     */
    override fun single(request: ContactDBSingleGetter): Single<ContactDB> = Single.fromCallable { request.get() }

    /**
     * defer opens the instance and starts the asynchronous query separately for each subscriber,
     * on the subscribing thread. Realm's asynchronous queries need a thread with a Looper.
     */
    override fun indexes(): Flowable<List<ContactIndexListDB>> = Flowable.defer {
        RealmLogger.getInstance().where(ContactIndexListDB::class.java).findAllAsync().asFlowable().map<List<ContactIndexListDB>> { it }
    }

    override fun saveContactLastSeen(activeContactList: List<ActiveContact>): Completable = write { realm ->
        activeContactList.forEach {
            // Only _id and lastActivity are sent, so the user's other stored fields stay as they
            // are; a user that is not stored yet is created.
            realm.createOrUpdateObjectFromJson(UserDB::class.java, JSONObject().put("_id", it._id).put("lastActivity", it.lastSeen))
        }
    }

    /** The page's contacts take the list positions from startIndex on. */
    override fun save(contacts: JSONArray, startIndex: Int): Completable = write { realm ->
        for (i in 0 until contacts.length()) {
            val contact = contacts.getJSONObject(i)
            // The user record is written first. The contact is then stored from a copy carrying
            // localPosition, which leaves the caller's array unchanged.
            User.createOrUpdate(realm, contact)
            // For example, with startIndex 20 the third contact (i = 2) gets localPosition 22.
            realm.createOrUpdateObjectFromJson(ContactDB::class.java, JSONObject(contact.toString()).put("localPosition", startIndex + i))
        }
    }

    /**
     * The server gives the first position of each letter ({total, indexes: {A: 0, ...}}); each letter
     * covers the positions up to the next letter's.
     */
    override fun saveIndexes(indexes: JSONObject): Completable = write { realm ->
        val total = indexes.getInt("total")
        val letters = indexes.getJSONObject("indexes")
        // Sorting by start position makes each letter's end equal to the next letter's start,
        // whatever order the keys arrive in.
        val starts = letters.keys().asSequence().map { it to letters.getInt(it) }.sortedBy { it.second }.toList()
        val data = JSONArray()
        starts.forEachIndexed { i, (letter, position) ->
            val end = if (i + 1 < starts.size) starts[i + 1].second else total
            data.put(JSONObject().put("index", letter).put("position", position).put("userCount", end - position))
        }
        // Deleting first, in the same transaction, keeps old index records from remaining next to
        // the new one.
        realm.delete(ContactIndexListDB::class.java)
        realm.createOrUpdateObjectFromJson(ContactIndexListDB::class.java, JSONObject().put("userCount", total).put("data", data))
    }

    /**
     * Each Gson element is turned into text and parsed again as an org.json object, which is the
     * type User.createOrUpdate is given here.
     */
    override fun saveUsers(users: JsonArray): Completable = write { realm ->
        users.forEach { User.createOrUpdate(realm, JSONObject(it.toString())) }
    }

    /**
     * Every write goes through here, so nothing touches Realm until the Completable is subscribed.
     */
    private fun write(transaction: (Realm) -> Unit): Completable = Completable.fromAction {
        RealmUtil.executeTransaction(RealmLogger.getConfig()) { transaction(it) }
    }
}
