package com.syvavia.data.group.datastore.remote

import com.syvavia.Models.ConferenceData
import com.syvavia.Models.SharingInGroupResult
import com.syvavia.Models.SharingInGroupSearchResult
import com.syvavia.NewGroup.model.CreateGroup
import com.syvavia.data.UniqueRemoteDataStore

import io.reactivex.Flowable
import io.reactivex.Single

import org.json.JSONArray
import org.json.JSONObject

/**
 * Most calls hand back raw org.json objects as a Flowable for the caller to parse. The sharing-in
 * and conference calls instead return typed models as a Single.
 */
interface GroupRemoteDataStore : UniqueRemoteDataStore {

    fun getByRequest(types: Array<String>, options: Map<String, Int>): Flowable<JSONArray>
    /**
     * Offset paging: skip is the count of members already fetched. With limit 20, the second page
     * uses skip 20.
     */
    fun getGroupMembers(groupId: String, skip: Int, limit: Int): Flowable<JSONObject>
    fun archiveGroup(groupId: String): Flowable<JSONObject>
    fun unArchiveGroup(groupId: String): Flowable<JSONObject>
    fun updateGroupTitle(groupId: String, title: String): Flowable<JSONObject>
    fun updateGroupCoverPhoto(groupId: String, url: String): Flowable<JSONObject>
    fun create(groupData: CreateGroup): Flowable<JSONObject>
    fun updateTopicListSettings(
        groupId: String,
        markTopicListAsDefault: Boolean
    ): Flowable<JSONObject>

    /**
     * This call pages by page number, while the search and member calls take a skip offset. Don't
     * pass an offset here.
     */
    fun getGroupsForSharingIn(page: Int, limit: Int): Single<SharingInGroupResult>
    fun searchGroupsForSharingIn(
        terms: String,
        skip: Int,
        limit: Int
    ): Single<SharingInGroupSearchResult>

    /**
     * Start conference on given group
     * @param groupId: id of group start conference
     * @return conference data
     */
    fun startConference(groupId: String): Single<ConferenceData>

    /**
     * Start conference, and receive VToken
     * @param groupId: id of group start conference
     * @return conference data
     */
    fun startConferenceWithVToken(groupId: String): Single<ConferenceData>

    /**
     * join conference
     * @param groupId: id of group
     * @param messageId: message id contain information of conference you want to join
     * @param url: conference url
     * @param params: conference parameters
     * @return conference information
     */
    fun joinConference(
        groupId: String,
        messageId: String,
        url: String,
        params: String
    ): Single<ConferenceData>

    fun updateClosedGroupSettings(
        groupId: String,
        markGroupAsOpen: Boolean
    ): Flowable<JSONObject>

    fun getSettings(groupId: String): Flowable<JSONObject>

    fun updateNotificationSettings(
        groupId: String,
        level: String
    ): Flowable<JSONObject>

    fun leaveGroup(groupId: String, userId: String?): Flowable<JSONObject>

    fun searchMembersInGroup(groupId: String, keyword: String, skip: Int, limit: Int): Single<JSONObject>

    fun getAllGroupDiscoverUnlock(groupType: String?): Single<JSONArray>
}
