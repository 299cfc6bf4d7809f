/*
 * Implements the remote user operations over three transports: RoboSpice requests for user sync
 * and favorite contacts, a SpiceRequestTask for mentions, and RxEkoStream actions for images,
 * profile updates and favorite edits. The RxEkoStream methods share one shape: send an action with
 * its argument, cast result1 to the expected JSON type, convert to a Flowable and subscribe on the
 * io scheduler. Only the image list and mentions come back typed; the rest return raw JSON.
 */
package com.syvavia.data.user.datastore.remote

import com.anotherdev.android.robospice.RoboSpice
import com.syvavia.App.EkoSpiceManager
import com.syvavia.Models.UserDB
import com.syvavia.Stream.RxEkoStream
import com.syvavia.Stream.requests.UserRequestAction
import com.syvavia.data.request.RpcRequest
import com.syvavia.data.user.dto.UserImageDto
import com.syvavia.data.user.requests.UserMentionsRequest
import com.syvavia.network.request.FavoriteContactsRequest
import com.syvavia.network.request.SpiceRequestTask
import com.syvavia.presentation.chatroom.view.compose.mention.request.MentionsRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import hu.akarnokd.rxjava.interop.RxJavaInterop

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import org.json.JSONArray
import org.json.JSONObject

class UserRemoteDataStoreImpl : UserRemoteDataStore {
    /**
     * Builds a GET_BY_ID RPC that expects a JSONObject and runs it through the shared spice
     * manager; toV2Flowable adapts the RxJava 1 result into the RxJava 2 Flowable the interface
     * declares.
     */
    override fun sync(userId: String): Flowable<JSONObject> {
        val request = RpcRequest(UserRequestAction.GET_BY_ID, JSONObject::class.java)
                .params(userId)
        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get()).execute(request))
    }

    /**
     * Same path as the single-id sync, but with GET_BY_IDS and the whole id array as params, so
     * the reply is parsed as a JSONArray.
     */
    override fun sync(userIds: Array<String>): Flowable<JSONArray> {
        val request = RpcRequest(UserRequestAction.GET_BY_IDS, JSONArray::class.java)
                .params(userIds)
        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get()).execute(request))
    }

    /**
     * Passes the query, gid and extra params from the MentionsRequest in that order; the UserDB
     * array type comes from what UserMentionsRequest produces.
     */
    override fun getMentions(mr: MentionsRequest): Flowable<Array<UserDB>> {
        val userMentionsRequest = UserMentionsRequest()
                .params(mr.query, mr.gid, mr.params)

        return RxJavaInterop.toV2Flowable(SpiceRequestTask(userMentionsRequest).execute())
    }

     override fun syncFavoriteContacts(): Flowable<JSONArray> {

         return RxJavaInterop
             .toV2Flowable(
                 RoboSpice
                     .with(EkoSpiceManager.get())
                     .execute(FavoriteContactsRequest()))
   }

    /**
     * The anonymous TypeToken subclass keeps the List<UserImageDto> element type that erasure
     * would otherwise lose, and the array is re-serialized to a string so Gson can parse it. An
     * empty array yields an empty list; a result1 that is not a JSONArray fails the stream with a
     * ClassCastException.
     */
    override fun getUserImages(userId: String): Flowable<List<UserImageDto>> {
        return RxEkoStream.send(UserRequestAction.GET_IMAGES, userId)
            .map { it.result1.get() as JSONArray }
            .map { images ->
                // Parse the JSON array of images into DTOs
                val type = object : TypeToken<List<UserImageDto>>() {}.type
                Gson().fromJson<List<UserImageDto>>(images.toString(), type)
            }
            .toFlowable()
            .subscribeOn(Schedulers.io())
    }

    override fun addUserImage(imageUrl: String): Flowable<JSONObject> {
        return RxEkoStream.send(UserRequestAction.ADD_IMAGE, imageUrl)
            .map { it.result1.get() as JSONObject }
            .toFlowable()
            .subscribeOn(Schedulers.io())
    }

    override fun removeUserImage(imageId: String): Flowable<JSONObject> {
        return RxEkoStream.send(UserRequestAction.REMOVE_IMAGE, imageId)
            .map { it.result1.get() as JSONObject }
            .toFlowable()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Sends UPDATE with a one-entry map, so only the avatar key is included; updateCoverPhoto uses
     * the same action with the coverPhoto key instead.
     */
    override fun updateAvatar(imageUrl: String): Flowable<JSONObject> {
        val params = HashMap<String, String>()
        params["avatar"] = imageUrl

        return RxEkoStream.send(UserRequestAction.UPDATE, params)
            .map { it.result1.get() as JSONObject }
            .toFlowable()
            .subscribeOn(Schedulers.io())
    }

    override fun updateCoverPhoto(imageUrl: String): Flowable<JSONObject> {
        val params = HashMap<String, String>()
        params["coverPhoto"] = imageUrl

        return RxEkoStream.send(UserRequestAction.UPDATE, params)
            .map { it.result1.get() as JSONObject }
            .toFlowable()
            .subscribeOn(Schedulers.io())
    }

    override fun addFavoriteContact(userId: String): Flowable<JSONObject> {
        return RxEkoStream.send(UserRequestAction.ADD_FAVORITE_CONTACT, userId)
            .map { it.result1.get() as JSONObject }
            .toFlowable()
            .subscribeOn(Schedulers.io())
    }

    override fun removeFavoriteContact(userId: String): Flowable<JSONObject> {
        return RxEkoStream.send(UserRequestAction.REMOVE_FAVORITE_CONTACT, userId)
            .map { it.result1.get() as JSONObject }
            .toFlowable()
            .subscribeOn(Schedulers.io())
    }


}
