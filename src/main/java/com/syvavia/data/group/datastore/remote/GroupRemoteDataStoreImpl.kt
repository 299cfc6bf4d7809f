/*
 * Sends group operations to the server and returns the replies as RxJava 2 streams. Most methods
 * build an RpcRequest from a GroupRequestAction and its parameters, run it through RoboSpice with
 * the shared spice manager, and convert the resulting RxJava 1 observable into a Flowable. The
 * other methods send over RxEkoStream and return a Single. The two conference-start methods form a
 * chain: they send the start action, map the reply to a JSONObject, and store it in Realm through
 * MessageTransaction. They then read meta.url and meta.params and make an HTTP call, whose body
 * becomes ConferenceData. The only state held is the config that decides which group types may be
 * requested.
 */
package com.syvavia.data.group.datastore.remote

import com.anotherdev.android.robospice.RoboSpice
import com.syvavia.App.EkoSpiceManager
import com.syvavia.App.RealmLogger
import com.syvavia.Group.request.GetGroupsForSharingInRequest
import com.syvavia.Group.request.SearchGroupsForSharingInRequest
import com.syvavia.Models.ConferenceData
import com.syvavia.Models.GroupType
import com.syvavia.Models.SharingInGroupResult
import com.syvavia.Models.SharingInGroupSearchResult
import com.syvavia.NewGroup.model.CreateGroup
import com.syvavia.Stream.RxEkoStream
import com.syvavia.Stream.requests.GroupRequestAction
import com.syvavia.Stream.requests.UserRequestAction
import com.syvavia.config.EkoConfig
import com.syvavia.config.EkoFeature
import com.syvavia.data.group.request.GroupQueryRequest
import com.syvavia.data.request.RpcRequest
import com.syvavia.eko.Utils.RealmUtil
import com.syvavia.service.socket.model.data.SocketMessageData
import com.google.gson.JsonObject
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Flowable
import io.reactivex.Single
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

class GroupRemoteDataStoreImpl : GroupRemoteDataStore {
    /**
     * Read only by getByRequest, to decide whether the unlock group type may be requested.
     */
    val config = EkoConfig()

    override fun getById(id: String): Flowable<JSONObject> {
        val request = RpcRequest(
                GroupRequestAction.GET_BY_ID,
                JSONObject::class.java)
                .params(id)

        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get()).execute(request))
    }

    override fun create(groupData: CreateGroup): Flowable<JSONObject> {
        val request = RpcRequest(
                GroupRequestAction.CREATE,
                JSONObject::class.java)
                .params(
                        groupData.groupData(),
                        groupData.userIds,
                        groupData.shouldArchive())

        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get()).execute(request))
    }

    override fun getByRequest(types: Array<String>, options: Map<String, Int>): Flowable<JSONArray> {
        // the unlock type is only requested when the discover feature is enabled
        val groupTypes = types.filter({ GroupType.UNLOCK.apiKey != it || config.isFeatureEnabled(EkoFeature.DISCOVER) })
                .toTypedArray()
        // With discover off, an input of the unlock key plus one other key yields a one-element
        // array. Every other key passes through unchanged, duplicates included.
        val request = GroupQueryRequest()
                .params(groupTypes, options)

        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get()).execute(request))
    }

    override fun getSettings(groupId: String): Flowable<JSONObject> {
        val request = RpcRequest(
                GroupRequestAction.GET_DETAILS,
                JSONObject::class.java)
                .params(groupId)

        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get()).execute(request))
    }

    override fun getGroupMembers(groupId: String, skip: Int, limit: Int): Flowable<JSONObject> {
        // The two show flags ask for activity and login details with each member, and skip and
        // limit are passed through unchanged for paging.
        val requestOptions = HashMap<String, Any>()
        requestOptions.put("showLastActivity", true)
        requestOptions.put("showLoginStatus", true)
        requestOptions.put("skip", skip)
        requestOptions.put("limit", limit)
        val request = RpcRequest(
                GroupRequestAction.GET_MEMBERS,
                JSONObject::class.java)
                .params(groupId, requestOptions)

        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get()).execute(request))
    }

    override fun getAllGroupDiscoverUnlock(groupType: String?): Single<JSONArray> {
        val requestData = JsonObject()
        // Gson stores a null groupType as a JSON null under "type".
        requestData.addProperty("type", groupType)
        requestData.addProperty("skip", 0)
        // A skip of 0 with Integer.MAX_VALUE as the limit asks for every matching group in a
        // single reply instead of paging.
        requestData.addProperty("limit", Integer.MAX_VALUE)

        return RxEkoStream.send(
                GroupRequestAction.DISCOVER_UNLOCK, requestData)
                .map { it.result1.get() as JSONArray }
    }

    override fun archiveGroup(groupId: String): Flowable<JSONObject> {
        val request = RpcRequest(
                GroupRequestAction.ARCHIVE,
                JSONObject::class.java)
                .params(groupId)

        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get()).execute(request))
    }

    override fun unArchiveGroup(groupId: String): Flowable<JSONObject> {
        val request = RpcRequest(
                GroupRequestAction.UNARCHIVE,
                JSONObject::class.java)
                .params(groupId)

        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get()).execute(request))
    }

    /**
     * userId may be null and is forwarded as the second parameter as it is.
     */
    override fun leaveGroup(groupId: String, userId: String?): Flowable<JSONObject> {
        val request = RpcRequest(
                GroupRequestAction.LEAVE,
                JSONObject::class.java)
                .params(groupId, userId)

        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get()).execute(request))
    }

    override fun updateTopicListSettings(groupId: String, markTopicListAsDefault: Boolean): Flowable<JSONObject> {
        val request = RpcRequest(
                GroupRequestAction.SET_EXPAND_PANEL,
                JSONObject::class.java)
                .params(groupId, markTopicListAsDefault)

        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get()).execute(request))
    }

    override fun updateNotificationSettings(groupId: String, level: String): Flowable<JSONObject> {
        val request = RpcRequest(
                GroupRequestAction.SET_NOTIFICATION_SETTING,
                JSONObject::class.java)
                .params(groupId, level)

        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get()).execute(request))
    }

    override fun updateClosedGroupSettings(groupId: String, markGroupAsOpen: Boolean): Flowable<JSONObject> {
        val settings = HashMap<String, Any>()
        // The flag is sent under isMemberManaged, while isCreatorManaged is always true. Both are
        // nested under a "settings" key, so the update body is {settings: {...}}.
        settings.put("isMemberManaged", markGroupAsOpen)
        settings.put("isCreatorManaged", true)

        val request = RpcRequest(
                GroupRequestAction.UPDATE,
                JSONObject::class.java)
                .params(groupId, hashMapOf("settings" to settings))

        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get()).execute(request))
    }

    override fun updateGroupTitle(groupId: String, title: String): Flowable<JSONObject> {
        // Uses the same UPDATE action as the settings and cover photo calls, but changes only the
        // name field.
        val options = HashMap<String, Any>()
        options.put("name", title)
        val request = RpcRequest(
                GroupRequestAction.UPDATE,
                JSONObject::class.java)
                .params(groupId, options)

        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get()).execute(request))
    }

    override fun updateGroupCoverPhoto(groupId: String, url: String): Flowable<JSONObject> {
        // Changes only the picture field through the shared UPDATE action.
        val options = HashMap<String, Any>()
        options.put("picture", url)
        val request = RpcRequest(
                GroupRequestAction.UPDATE,
                JSONObject::class.java)
                .params(groupId, options)

        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get()).execute(request))
    }

    override fun getGroupsForSharingIn(page: Int, limit: Int): Single<SharingInGroupResult> {
        // Both sharing lookups hand all request building and parsing to their request classes.
        return GetGroupsForSharingInRequest.create(page, limit).response()
    }

    override fun searchGroupsForSharingIn(terms: String, skip: Int, limit: Int): Single<SharingInGroupSearchResult> {
        return SearchGroupsForSharingInRequest.create(terms, skip, limit).response()
    }

    override fun startConference(groupId: String): Single<ConferenceData> {
        val requestData = JsonObject()
        requestData.addProperty("gid", groupId)

        return RxEkoStream.send(
                GroupRequestAction.START_CONFERENCE, requestData)
                .map(StartConferenceResultMapper)
                .doOnSuccess { createOrUpdateMessage(it) }
                .flatMap {
                    // getJSONObject and getString throw JSONException when meta, url or params is
                    // missing, and flatMap turns that into an error on the Single.
                    val metaData = it.getJSONObject("meta")
                    val url = metaData.getString("url")
                    // The params object is serialized back to a string because executeWebRequest
                    // takes the body as text.
                    val params = metaData.getJSONObject("params").toString()
                    joinConference(url, params)
                }
    }

    override fun startConferenceWithVToken(groupId: String): Single<ConferenceData> {
        val requestData = JsonObject()
        requestData.addProperty("gid", groupId)

        // Follows the same send, store and read-meta steps as startConference, but uses the vtoken
        // action and mapper and finishes through VRoomUrlMapper instead of JoinConferenceMapper.
        return RxEkoStream.send(
                GroupRequestAction.START_CONFERENCE_VTOKEN, requestData)
                .map(StartVTokenConferenceResultMapper)
                .doOnSuccess { createOrUpdateMessage(it) }
                .flatMap {
                    val metaData = it.getJSONObject("meta")
                    val url = metaData.getString("url")
                    val params = metaData.getJSONObject("params").toString()
                    getVRoomUrl(url, params)
                }
    }

    override fun searchMembersInGroup(groupId: String, keyword: String,
                                      skip: Int, limit: Int): Single<JSONObject> {
        val options = HashMap<String, Any>()
        options.put("skip", skip)
        options.put("limit", limit)

        // The keyword is passed before the groupId, with the paging options last.
        return RxEkoStream.send(
                UserRequestAction.SEARCH_CONTACT_BY_GROUP_ID,
                keyword, groupId, options)
                .map { it.result1.get() as JSONObject }
    }

    override fun joinConference(groupId: String, messageId: String, url: String, params: String): Single<ConferenceData> {
        // groupId and messageId are not used
        return joinConference(url, params)
    }

    /**
     * Shared by the public joinConference and startConference, so both finish through
     * JoinConferenceMapper.
     */
    private fun joinConference(url: String, params: String): Single<ConferenceData> {
        return executeWebRequest(url, params)
                .map(JoinConferenceMapper)
    }

    private fun getVRoomUrl(url: String, params: String): Single<ConferenceData> {
        return executeWebRequest(url, params)
                .map(VRoomUrlMapper)
    }

    private fun executeWebRequest(url: String, params: String): Single<JsonObject> {
        // fromCallable defers the HTTP call until subscription, and an exception thrown by the
        // callable reaches the subscriber as onError.
        return Single.fromCallable(WebRequestCallable(params, url))
                .flatMap({
                    // Any status other than exactly 200, including other 2xx codes, fails the
                    // Single. A 404 with message Not Found, for example, produces the text
                    // "code:404 message:Not Found".
                    if (it.code() != 200) {
                        // The body is never read on this path, so the response is closed here to
                        // release it.
                        it.close()
                        Single.error<Response>(java.lang.Exception(String.format("code:%d message:%s", it.code(), it.message())))
                    } else {
                        Single.just(it)
                    }
                })
                .map(ResponseBodyMapper)
    }

    /**
     * Internal so that PinChatsMapper can reuse it. The cast throws ClassCastException when the
     * message data is not a JSONArray.
     */
    internal fun asArray(message: SocketMessageData): JSONArray = message.data as JSONArray

    /**
     * Runs MessageTransaction on the conference reply inside a Realm transaction opened with
     * RealmLogger's configuration.
     */
    private fun createOrUpdateMessage(jsonObject: JSONObject) {
        RealmUtil.executeTransaction(RealmLogger.getConfig(),
                MessageTransaction(jsonObject))
    }
}
