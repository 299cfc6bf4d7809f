/*
 * Declares the remote user operations: fetching one or many users, mention lookups, the
 * favorite-contact list and its edits, and the user's image gallery, avatar and cover photo. Every
 * call returns an RxJava 2 Flowable carrying raw JSON, typed DTOs or UserDB arrays.
 */
package com.syvavia.data.user.datastore.remote

import com.syvavia.Models.UserDB
import com.syvavia.data.user.dto.UserImageDto
import com.syvavia.presentation.chatroom.view.compose.mention.request.MentionsRequest

import io.reactivex.Flowable

import org.json.JSONArray
import org.json.JSONObject

interface UserRemoteDataStore {
    fun sync(userId: String): Flowable<JSONObject>
    fun syncFavoriteContacts(): Flowable<JSONArray>
    fun sync(userIds:Array<String>):Flowable<JSONArray>
    fun getMentions(mr: MentionsRequest): Flowable<Array<UserDB>>
    fun getUserImages(userId: String): Flowable<List<UserImageDto>>
    fun addUserImage(imageUrl: String): Flowable<JSONObject>
    fun removeUserImage(imageId: String): Flowable<JSONObject>
    fun updateAvatar(imageUrl: String): Flowable<JSONObject>
    fun updateCoverPhoto(imageUrl: String): Flowable<JSONObject>
    fun addFavoriteContact(userId: String): Flowable<JSONObject>
    fun removeFavoriteContact(userId: String): Flowable<JSONObject>

}
