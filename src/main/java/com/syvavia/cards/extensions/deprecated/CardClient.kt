/*
 * Declares what the cards module needs from its host app: raw RPC calls, user avatars and
 * contacts, permissions and roles, screens to open, hashtag handling, and writes of cards and
 * components to the local database. Calls that reach the network or database return Rx types; the
 * rest return plain values or nothing.
 */
package com.syvavia.cards.extensions.deprecated

import android.content.Context
import android.text.method.MovementMethod
import android.view.View
import android.widget.EditText
import com.google.gson.JsonObject
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import org.json.JSONObject

/** What the cards module asks of the app that hosts it. */
interface CardClient {
    fun rpc(action: String, vararg params: Any): Single<JSONObject>
    fun image(userId: String, firstName: String?, lastName: String?, avatar: String?): Single<View>
    fun imageWithBorder(userId: String, firstName: String?, lastName: String?, avatar: String?): Single<View>
    /**
     * Takes an array of user ids and yields them as CardContact.
     */
    fun users(userIds: Array<String>): Single<List<CardContact>>
    fun cardPermission(): Single<JsonObject>
    fun role(cardId: String): Single<String>
    fun fullName(): Boolean
    fun creatorId(cardId: String): String
    fun color(): Int
    fun myId(): String
    fun userPicker(context: Context, cardId: String)
    fun userProfile(context: Context, userId: String)
    fun updateCardOnRealm(jsonObject: JSONObject): Completable
    fun deleteCardUserOnRealm(cardId: String, userId: String): Completable
    fun card(cardId: String): Flowable<JsonObject>
    fun historyLog(context: Context, cardId: String)
    fun chat(context: Context, cardId: String)
    fun checkBox(context: Context)
    fun subCard(context: Context)
    fun file(context: Context)
    fun image(context: Context)
    fun movementMethod(): MovementMethod
    fun handleHashTag(editText: EditText, themeColor: Int, highlightColor: Int)
    fun componentType(cardId: String, componentId: String): Single<String>
    /**
     * meta and checked may be null, while value may not.
     */
    fun updateComponentDataOnRealm(cardId: String, componentId: String, value: String, meta: String?, checked: Boolean?): Completable
    fun updateComponentTypeOnRealm(cardId: String, componentId: String, type: String): Completable
    fun deleteComponentOnRealm(cardId: String, componentId: String): Completable
}

/**
 * The getter names are declared as they stand, so a Java class with getters of these names can
 * implement the interface directly.
 */
interface CardContact {
    fun get_id(): String?
    fun getEmail(): String?
    fun getFirstname(): String?
    fun getLastname(): String?
    fun getPosition(): String?
    fun getAvatar(): String?
}
