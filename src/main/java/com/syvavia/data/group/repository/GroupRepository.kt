/*
 * Defines the contract for group data on top of UniqueRepository<GroupDB>. Observable reads come
 * back as Flowable streams of lists, and one-shot lookups and server calls that return data come
 * back as Single. Writes and refreshes that only signal success or failure are Completable.
 * Callers subscribe to a read stream and separately trigger a sync or update, which in
 * GroupRepositoryImpl writes the server response into the local store. Nothing runs until the
 * returned Rx type is subscribed.
 */
package com.syvavia.data.group.repository

import com.syvavia.Models.ConferenceData
import com.syvavia.Models.GroupDB
import com.syvavia.Models.GroupSettingsDB
import com.syvavia.Models.GroupUserDB
import com.syvavia.Models.SharingInGroupResult
import com.syvavia.Models.SharingInGroupSearchResult
import com.syvavia.Models.UpdateLastSeenRequest
import com.syvavia.NewGroup.model.CreateGroup
import com.syvavia.NewGroup.model.CreateGroupResult
import com.syvavia.data.UniqueRepository
import com.syvavia.domain.group.GroupRequest
import com.syvavia.realm.GroupDBSingleGetter
import com.syvavia.realm.GroupSettingsDBSingleGetter
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import org.json.JSONObject

interface GroupRepository : UniqueRepository<GroupDB> {
    /**
     * The two single overloads are chosen at compile time by the getter type: a
     * GroupSettingsDBSingleGetter yields settings and a GroupDBSingleGetter yields the group
     * itself.
     */
    fun single(request: GroupSettingsDBSingleGetter): Single<GroupSettingsDB>

    fun single(request: GroupDBSingleGetter): Single<GroupDB>

    fun create(groupData: CreateGroup): Single<CreateGroupResult>

    fun get(request: GroupRequest): Flowable<List<GroupDB>>

    /**
     * Refreshes many groups at once; GroupRepositoryImpl passes the type array and option map
     * through to the remote store unchanged.
     */
    fun sync(types: Array<String>, options: Map<String, Int>): Completable

    fun sync(groupId: String): Completable

    fun syncSettings(groupId: String): Completable

    fun getGroup(groupId: String): Flowable<List<GroupDB>>

    fun getAllGroupDiscoverUnlock(): Flowable<List<GroupDB>>

    /**
     * Takes a group type, unlike getAllGroupDiscoverUnlock, which only reads back whatever the
     * last update stored.
     */
    fun updateAllGroupDiscoverUnlock(groupType: String): Completable

    fun getGroupSettings(groupId: String): Flowable<List<GroupSettingsDB>>

    fun getDirectChatMembers(groupId: String): Flowable<List<GroupUserDB>>

    fun archiveGroup(groupId: String): Completable

    fun unArchiveGroup(groupId: String): Completable

    fun leaveGroup(groupId: String, userId: String): Completable

    fun updateNotificationSettings(groupId: String, level: String): Completable

    fun updateClosedGroupSettings(groupId: String, markGroupAsOpen: Boolean): Completable

    fun updateGroupTitle(groupId: String, title: String): Completable

    fun updateGroupCoverPhoto(groupId: String, url: String): Completable

    fun getGroupsForSharingIn(page: Int, limit: Int): Single<SharingInGroupResult>

    fun searchGroupsForSharingIn(
        term: String,
        page: Int,
        limit: Int
    ): Single<SharingInGroupSearchResult>

    fun startConference(groupId: String): Single<ConferenceData>

    fun startConferenceWithVToken(groupId: String): Single<ConferenceData>

    fun joinConference(
        groupId: String,
        messageId: String,
        url: String,
        params: String
    ): Single<ConferenceData>

    fun updateLastSeen(requestList: List<UpdateLastSeenRequest>): Completable

    fun searchMembersInGroup(
        groupId: String,
        keyword: String,
        skip: Int,
        limit: Int
    ): Single<JSONObject>
}
