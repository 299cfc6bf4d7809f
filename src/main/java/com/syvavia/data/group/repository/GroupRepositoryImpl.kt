/*
 * Combines a remote and a local group store. Reads are served from the local store, while server
 * calls fetch JSON and then write it locally, so local data changes only after the server answers.
 * Read methods such as getGroup and getGroupSettings merge the local stream with a background
 * refresh whose failure is ignored. Write methods send the change to the server first and apply it
 * locally in the same chain, so a failed request leaves local data untouched. Sharing, search and
 * conference calls go straight to the server and store nothing.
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
import com.syvavia.data.UniqueRepositoryImpl
import com.syvavia.data.group.datastore.local.GroupLocalDataStore
import com.syvavia.data.group.datastore.remote.GroupRemoteDataStore
import com.syvavia.domain.group.GroupRequest
import com.syvavia.realm.GroupDBSingleGetter
import com.syvavia.realm.GroupSettingsDBSingleGetter
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import org.json.JSONArray
import org.json.JSONObject

/**
 * Both stores are also handed to UniqueRepositoryImpl, so inherited and group-specific methods
 * share the same local and remote data.
 */
class GroupRepositoryImpl(
    private val localDataStore: GroupLocalDataStore,
    private val remoteDataStore: GroupRemoteDataStore
) :
    UniqueRepositoryImpl<GroupDB>(
        localDataStore,
        remoteDataStore
    ),
    GroupRepository {

    override fun single(request: GroupSettingsDBSingleGetter): Single<GroupSettingsDB> =
        localDataStore.single(request)

    override fun single(request: GroupDBSingleGetter): Single<GroupDB> =
        localDataStore.single(request)

    override fun create(groupData: CreateGroup): Single<CreateGroupResult> {
        // firstOrError uses only the first server response and fails if none arrives. The result
        // is emitted only after the JSON is saved locally, so a failed save gives the caller an
        // error instead of a result.
        return remoteDataStore.create(groupData)
            .firstOrError()
            .flatMap { json ->
                localDataStore.save(json)
                    .andThen(Single.just(CreateGroupResult.fromJson(groupData.groupType, json)))
            }
    }

    override fun get(request: GroupRequest): Flowable<List<GroupDB>> = localDataStore.get(request)

    override fun sync(types: Array<String>, options: Map<String, Int>): Completable {
        return remoteDataStore.getByRequest(types, options).firstOrError()
            .flatMapCompletable { json ->
                localDataStore.save(json)
            }
    }

    override fun sync(groupId: String): Completable {
        return remoteDataStore.getById(groupId)
            .firstOrError()
            .flatMapCompletable { json -> localDataStore.save(json) }
    }

    override fun syncSettings(groupId: String): Completable {
        return remoteDataStore.getSettings(groupId)
            .firstOrError()
            .flatMapCompletable { json -> localDataStore.saveSettings(groupId, json) }
    }

    /**
     * The refresh runs once per subscription alongside the local stream; onErrorComplete drops a
     * network failure so subscribers keep their local data instead of receiving an error.
     */
    override fun getGroup(groupId: String): Flowable<List<GroupDB>> =
        localDataStore.getGroup(groupId).mergeWith(
            sync(groupId).onErrorComplete()
        )

    override fun getAllGroupDiscoverUnlock(): Flowable<List<GroupDB>> =
        localDataStore.getAllGroupDiscoverUnlock()

    /**
     * There is no take or firstOrError here, so every remote emission clears all stored unlock
     * entries and then saves the new ones; deleting first keeps stale entries from mixing with the
     * new list.
     */
    override fun updateAllGroupDiscoverUnlock(groupType: String): Completable =
        remoteDataStore.getAllGroupDiscoverUnlock(groupType)
            .flatMapCompletable { json ->
                localDataStore.deleteAllUnlock()
                    .andThen(localDataStore.saveUnlockBoard(json))
            }

    override fun getGroupSettings(groupId: String): Flowable<List<GroupSettingsDB>> =
        localDataStore.getGroupSettings(groupId)
            .mergeWith(
                syncSettings(groupId).onErrorComplete()
            )

    /**
     * Refreshes from offset 0 with a limit of 2, so only the first two members are fetched and
     * saved, while the local stream still delivers whatever is stored.
     */
    override fun getDirectChatMembers(groupId: String): Flowable<List<GroupUserDB>> {
        return localDataStore.getGroupMembers(groupId)
            .mergeWith(getUpdatedGroupMembers(groupId, 0, 2).onErrorComplete())
    }

    /**
     * take(1) uses only the first response, and skip is forwarded to the local save together with
     * the JSON.
     */
    private fun getUpdatedGroupMembers(groupId: String, skip: Int, limit: Int): Completable {
        return remoteDataStore
            .getGroupMembers(groupId, skip, limit)
            .take(1)
            .flatMapCompletable { json ->
                localDataStore.saveGroupMembers(groupId, json, skip)
            }
    }

    /**
     * The server response is ignored. The local archive changes only after the server emits; if
     * the server completes without emitting, nothing changes locally.
     */
    override fun archiveGroup(groupId: String): Completable =
        remoteDataStore.archiveGroup(groupId)
            .take(1)
            .flatMapCompletable { json ->
                localDataStore.archiveGroup(groupId)
            }

    override fun unArchiveGroup(groupId: String): Completable =
        remoteDataStore.unArchiveGroup(groupId)
            .take(1)
            .flatMapCompletable { json ->
                localDataStore.unArchiveGroup(groupId)
            }

    override fun leaveGroup(groupId: String, userId: String): Completable =
        remoteDataStore.leaveGroup(groupId, userId)
            .take(1)
            .flatMapCompletable { json -> localDataStore.leaveGroup(groupId) }

    override fun updateNotificationSettings(groupId: String, level: String): Completable =
        remoteDataStore.updateNotificationSettings(groupId, level)
            .take(1)
            .flatMapCompletable { json ->
                localDataStore.saveNotificationSettings(groupId, level)
            }

    /**
     * After the local save, Completable.defer builds the settings refetch only when it is
     * subscribed, once the earlier steps have completed. Unlike the read paths, a failed refetch
     * fails the whole update.
     */
    override fun updateClosedGroupSettings(groupId: String, markGroupAsOpen: Boolean): Completable =
        remoteDataStore.updateClosedGroupSettings(groupId, markGroupAsOpen)
            .take(1)
            .flatMapCompletable { json ->
                localDataStore.saveClosedGroupSettings(groupId, markGroupAsOpen)
            }
            .concatWith(Completable.defer { syncSettings(groupId) })

    /**
     * The local record is updated from the server's JSON, not from the title passed in.
     */
    override fun updateGroupTitle(groupId: String, title: String): Completable =
        remoteDataStore.updateGroupTitle(groupId, title)
            .take(1)
            .flatMapCompletable { json ->
                localDataStore.saveGroupUpdate(groupId, json)
            }

    override fun updateGroupCoverPhoto(groupId: String, url: String): Completable =
        remoteDataStore.updateGroupCoverPhoto(groupId, url)
            .take(1)
            .flatMapCompletable { json ->
                localDataStore.saveGroupUpdate(groupId, json)
            }

    /**
     * Server only; results are not cached locally.
     */
    override fun getGroupsForSharingIn(page: Int, limit: Int): Single<SharingInGroupResult> =
        remoteDataStore.getGroupsForSharingIn(page, limit)

    override fun searchGroupsForSharingIn(
        term: String,
        skip: Int,
        limit: Int
    ): Single<SharingInGroupSearchResult> =
        remoteDataStore.searchGroupsForSharingIn(term, skip, limit)

    override fun startConference(groupId: String): Single<ConferenceData> =
        remoteDataStore.startConference(groupId)

    override fun startConferenceWithVToken(groupId: String): Single<ConferenceData> =
        remoteDataStore.startConferenceWithVToken(groupId)

    override fun joinConference(
        groupId: String,
        messageId: String,
        url: String,
        params: String
    ): Single<ConferenceData> =
        remoteDataStore.joinConference(groupId, messageId, url, params)

    /**
     * Internal, so PinChatsSaver in the same module can reach the local save without it being part
     * of GroupRepository.
     */
    internal fun savePinChats(pinChats: JSONArray): Completable {
        return localDataStore.savePinChats(pinChats)
    }

    /**
     * Only the local store is written; no server call is made.
     */
    override fun updateLastSeen(requestList: List<UpdateLastSeenRequest>): Completable =
        localDataStore.saveLastSeen(requestList)


    override fun searchMembersInGroup(
        groupId: String,
        keyword: String,
        skip: Int,
        limit: Int
    ): Single<JSONObject> =
        remoteDataStore.searchMembersInGroup(groupId, keyword, skip, limit)
}
