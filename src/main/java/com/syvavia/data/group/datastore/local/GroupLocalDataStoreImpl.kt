/*
 * Keeps groups, their settings, members and pinned state in Realm. Live reads are asynchronous
 * queries on the RealmLogger instance, built at subscription by the live helper. One-shot reads
 * call getters. Writes go through the write helper, which runs each change as one transaction when
 * subscribed. Most writes send createOrUpdateObjectFromJson an _id plus only the fields to change,
 * so other stored fields stay as they were and a missing record is created.
 */
package com.syvavia.data.group.datastore.local

import com.syvavia.App.RealmLogger
import com.syvavia.Models.Group
import com.syvavia.Models.GroupDB
import com.syvavia.Models.GroupSettingsDB
import com.syvavia.Models.GroupType
import com.syvavia.Models.GroupUserDB
import com.syvavia.Models.UpdateLastSeenRequest
import com.syvavia.Models.UserDB
import com.syvavia.domain.group.GroupRequest
import com.syvavia.eko.Utils.RealmUtil
import com.syvavia.realm.GroupDBSingleGetter
import com.syvavia.realm.GroupSettingsDBSingleGetter
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery
import org.json.JSONArray
import org.json.JSONObject

/** Groups, their settings and members in Realm. */
class GroupLocalDataStoreImpl : GroupLocalDataStore {

    /**
     * The getter runs at subscription. A null result fails the Single, unlike the group variant
     * below, which substitutes a placeholder.
     */
    override fun single(request: GroupSettingsDBSingleGetter): Single<GroupSettingsDB> = Single.fromCallable { request.get() }

    /** The stored group, or Group.GROUP_NOT_FOUND when there is none. */
    override fun single(request: GroupDBSingleGetter): Single<GroupDB> = Single.fromCallable { request.get() ?: Group.GROUP_NOT_FOUND }

    override fun save(json: JSONObject): Completable = write { Group.createOrUpdate(it, json) }

    /**
     * The whole array is one transaction. A non-object element makes getJSONObject throw, which
     * ends the loop and fails the Completable.
     */
    override fun save(json: JSONArray): Completable = write { realm ->
        for (i in 0 until json.length()) Group.createOrUpdate(realm, json.getJSONObject(i))
    }

    /**
     * The caller's prepared query is used, so it runs on the Realm and thread that built it. The
     * sort is applied before the asynchronous find, and unlike live it is not deferred.
     */
    override fun get(request: GroupRequest): Flowable<List<GroupDB>> =
        request.query.sort(request.sortField, request.sort).findAllAsync().asFlowable().map { it }

    override fun saveSettings(groupId: String, json: JSONObject): Completable = write {
        // The JSON is copied before _id is added, so the caller's object is unchanged and the
        // given groupId replaces any _id inside.
        it.createOrUpdateObjectFromJson(GroupSettingsDB::class.java, JSONObject(json.toString()).put("_id", groupId))
    }

    /**
     * Emits an empty list while the group is not stored, then again after each change.
     */
    override fun getGroup(groupId: String): Flowable<List<GroupDB>> = live(GroupDB::class.java) { it.equalTo("_id", groupId) }

    override fun getAllGroupDiscoverUnlock(): Flowable<List<GroupDB>> =
        live(GroupDB::class.java) { it.equalTo("type", GroupType.UNLOCK.apiKey) }

    override fun deleteAllUnlock(): Completable = write {
        // Uses the synchronous findAll inside the transaction, so the results are complete before
        // they are deleted.
        it.where(GroupDB::class.java).equalTo("type", GroupType.UNLOCK.apiKey).findAll().deleteAllFromRealm()
    }

    /**
     * This only adds or updates. Previously stored unlock groups remain unless deleteAllUnlock has
     * run.
     */
    override fun saveUnlockBoard(json: JSONArray): Completable = save(json)

    override fun getGroupSettings(groupId: String): Flowable<List<GroupSettingsDB>> =
        live(GroupSettingsDB::class.java) { it.equalTo("_id", groupId) }

    /**
     * Sorting by index keeps the members in the order saveGroupMembers assigned across pages.
     */
    override fun getGroupMembers(groupId: String): Flowable<List<GroupUserDB>> =
        live(GroupUserDB::class.java) { it.equalTo("gid", groupId).sort("index") }

    /** A first page replaces the stored members of the group; later pages are added after them. */
    override fun saveGroupMembers(groupId: String, json: JSONObject, skip: Int): Completable = write { realm ->
        if (skip == 0) realm.where(GroupUserDB::class.java).equalTo("gid", groupId).findAll().deleteAllFromRealm()
        // A missing data array counts as empty, so a first page without data simply clears the
        // group's members.
        val users = json.optJSONArray("data") ?: JSONArray()
        for (i in 0 until users.length()) {
            // Each member is copied and tagged with gid and index skip + i; for example, with skip
            // 50 the first member gets index 50.
            realm.createOrUpdateObjectFromJson(GroupUserDB::class.java,
                JSONObject(users.getJSONObject(i).toString()).put("gid", groupId).put("index", skip + i))
        }
    }

    /**
     * The archive, unarchive and leave calls each change one boolean on the group record through
     * updateGroup.
     */
    override fun archiveGroup(groupId: String): Completable = updateGroup(groupId, "isArchived", true)

    override fun unArchiveGroup(groupId: String): Completable = updateGroup(groupId, "isArchived", false)

    override fun leaveGroup(groupId: String): Completable = updateGroup(groupId, "isPartOfGroup", false)

    override fun saveNotificationSettings(groupId: String, level: String): Completable = write {
        // Only _id and notificationLevel are sent, so the other settings fields stay as stored.
        it.createOrUpdateObjectFromJson(GroupSettingsDB::class.java, JSONObject().put("_id", groupId).put("notificationLevel", level))
    }

    override fun saveClosedGroupSettings(groupId: String, markGroupAsOpen: Boolean): Completable = write {
        // markGroupAsOpen is written unchanged into isMemberManaged.
        it.createOrUpdateObjectFromJson(GroupSettingsDB::class.java, JSONObject().put("_id", groupId).put("isMemberManaged", markGroupAsOpen))
    }

    /**
     * With a null json the transaction runs empty and the Completable still completes.
     */
    override fun saveGroupUpdate(groupId: String, json: JSONObject?): Completable = write { realm ->
        if (json != null) Group.createOrUpdate(realm, JSONObject(json.toString()).put("_id", groupId))
    }

    /** The given chats (group objects or ids) become the pinned ones; every other group is unpinned. */
    override fun savePinChats(pinChats: JSONArray): Completable = write { realm ->
        realm.where(GroupDB::class.java).equalTo("isPinned", true).findAll()
            .forEach { realm.createOrUpdateObjectFromJson(GroupDB::class.java, JSONObject().put("_id", it._id).put("isPinned", false)) }
        // Every pinned group is unpinned first, in the same transaction, so only the listed chats
        // end up pinned. A chat listed twice is just pinned again.
        for (i in 0 until pinChats.length()) {
            val chat = pinChats.get(i)
            // A JSONObject element supplies its _id; any other element, such as a plain id string,
            // is used through toString.
            val id = if (chat is JSONObject) chat.getString("_id") else chat.toString()
            realm.createOrUpdateObjectFromJson(GroupDB::class.java, JSONObject().put("_id", id).put("isPinned", true))
        }
    }

    override fun saveLastSeen(requestList: List<UpdateLastSeenRequest>): Completable = write { realm ->
        requestList.forEach {
            // Writes online and lastActivity onto each user, keyed by userId, and creates the user
            // if it is not stored.
            realm.createOrUpdateObjectFromJson(UserDB::class.java,
                JSONObject().put("_id", it.userId).put("online", it.online).put("lastActivity", it.lastActivity))
        }
    }

    /**
     * Sends only _id and the one field, so a group that is not stored is created holding just that
     * flag.
     */
    private fun updateGroup(groupId: String, field: String, value: Boolean): Completable = write {
        it.createOrUpdateObjectFromJson(GroupDB::class.java, JSONObject().put("_id", groupId).put(field, value))
    }

    /**
     * Inside defer, each subscription opens the instance and starts its own asynchronous query on
     * the subscriber's thread. map only widens the results to List.
     */
    private fun <T : RealmModel> live(clazz: Class<T>, query: (RealmQuery<T>) -> RealmQuery<T>): Flowable<List<T>> =
        Flowable.defer { query(RealmLogger.getInstance().where(clazz)).findAllAsync().asFlowable().map<List<T>> { it } }

    /**
     * Every write goes through here, so nothing touches Realm until the Completable is subscribed.
     */
    private fun write(transaction: (Realm) -> Unit): Completable = Completable.fromAction {
        RealmUtil.executeTransaction(RealmLogger.getConfig()) { transaction(it) }
    }
}
