/*
 * Declares the local group store on top of the unique-store base. It adds one-shot reads of a
 * group or its settings through getters, and live streams of groups, settings and members. It also
 * adds Completable writes for groups, member pages, unlock boards, archive and leave flags,
 * notification and closed-group settings, pinned chats and users' last-seen state.
 */
package com.syvavia.data.group.datastore.local

import com.syvavia.Models.GroupDB
import com.syvavia.Models.GroupSettingsDB
import com.syvavia.Models.GroupUserDB
import com.syvavia.Models.UpdateLastSeenRequest
import com.syvavia.data.UniqueLocalDataStore
import com.syvavia.domain.group.GroupRequest
import com.syvavia.realm.GroupDBSingleGetter
import com.syvavia.realm.GroupSettingsDBSingleGetter
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import org.json.JSONArray
import org.json.JSONObject

interface GroupLocalDataStore : UniqueLocalDataStore<GroupDB> {
    fun single(request: GroupSettingsDBSingleGetter): Single<GroupSettingsDB>
    fun single(request: GroupDBSingleGetter): Single<GroupDB>
    fun save(json: JSONObject): Completable
    fun save(json: JSONArray): Completable
    fun get(request: GroupRequest): Flowable<List<GroupDB>>
    fun saveSettings(groupId: String, json: JSONObject): Completable
    fun getGroup(groupId: String): Flowable<List<GroupDB>>
    fun getAllGroupDiscoverUnlock(): Flowable<List<GroupDB>>
    fun deleteAllUnlock(): Completable
    fun saveUnlockBoard(json: JSONArray): Completable
    fun getGroupSettings(groupId: String): Flowable<List<GroupSettingsDB>>
    fun getGroupMembers(groupId: String): Flowable<List<GroupUserDB>>
    /**
     * skip is the offset of this page of members. Zero marks a first page, and the implementation
     * then clears the group's stored members first.
     */
    fun saveGroupMembers(groupId: String, json: JSONObject, skip: Int): Completable
    fun archiveGroup(groupId: String): Completable
    fun unArchiveGroup(groupId: String): Completable
    fun leaveGroup(groupId: String): Completable
    fun saveNotificationSettings(groupId: String, level: String): Completable
    /**
     * The implementation stores markGroupAsOpen unchanged as the settings' isMemberManaged field.
     */
    fun saveClosedGroupSettings(groupId: String, markGroupAsOpen: Boolean): Completable
    /**
     * json may be null; the implementation then writes nothing and still completes.
     */
    fun saveGroupUpdate(groupId: String, json: JSONObject?): Completable
    fun savePinChats(pinChats: JSONArray): Completable
    fun saveLastSeen(requestList: List<UpdateLastSeenRequest>): Completable
}
