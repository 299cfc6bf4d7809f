/*
 * Factories that give card code RxJava functional objects and Callables over the Realm card store,
 * the RPC stream and views. Most return work that runs only when invoked, on the invoking thread.
 * Writes go through RealmUtil.executeTransaction with RealmLogger's configuration.
 */
package com.syvavia.card

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syvavia.App.Eko
import com.syvavia.App.RealmLogger
import com.syvavia.Models.UserDB
import com.syvavia.Stream.RxEkoStream
import com.syvavia.Stream.requests.RPCAction
import com.syvavia.card.data.CardRealmHelper
import com.syvavia.card.data.realm.CardDB
import com.syvavia.card.data.realm.CardUserDB
import com.syvavia.card.data.realm.ComponentDB
import com.syvavia.card.data.realm.ComponentDataDB
import com.syvavia.card.data.repository.Components
import com.syvavia.card.intent.CardSearchIntent
import com.syvavia.card.util.hashtag.HashTagHelper
import com.syvavia.common.json.EkoGsonProvider
import com.syvavia.core.service.rxsocket.RxRpcCallback
import com.syvavia.eko.Utils.RealmUtil
import com.syvavia.realm.CardDBGetter
import com.syvavia.realm.ComponentDBGetter
import com.syvavia.realm.UserDBGetter
import com.syvavia.util.Colors
import io.reactivex.MaybeOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import io.realm.Realm
import org.json.JSONObject
import java.util.concurrent.Callable

/**
 * Casts the first result to JSONObject; a reply of another type throws ClassCastException.
 */
internal fun rpcResult(result: RxRpcCallback.Result): JSONObject = result.result1.get() as JSONObject

/**
 * Joins the upper-cased first letter of each non-empty name: Ann and lee give AL, and a null or
 * empty last name gives A.
 */
private fun initials(firstName: String?, lastName: String?) =
    listOfNotNull(firstName, lastName).filter { it.isNotEmpty() }.joinToString("") { it.substring(0, 1).uppercase() }

/**
 * A TextView of initials whose content description is the user id, built when called.
 */
internal fun imageCallable(userId: String, firstName: String?, lastName: String?, avatar: String?): Callable<View> = Callable {
    TextView(Eko.get()).apply {
        text = initials(firstName, lastName)
        contentDescription = userId
    }
}

internal fun imageWithBorderCallable(userId: String, firstName: String?, lastName: String?, avatar: String?): Callable<View> = Callable {
    (imageCallable(userId, firstName, lastName, avatar).call() as TextView).apply { setBackgroundColor(Colors.action()) }
}

/**
 * One lookup per id, in order; an unknown id leaves null in its place.
 */
internal fun usersCallable(userIds: Array<String>): Callable<Iterable<UserDB?>> = Callable {
    userIds.map { UserDBGetter.with()._idEqualTo(it).get() }
}

internal fun cardPermissionCallable(): Callable<JsonObject> = Callable {
    // blockingGet waits for the RPC reply, so this blocks its thread. The result is reparsed from
    // its string form into a Gson object.
    val grant = RxEkoStream.send(RPCAction.fromAction("v0/card.getPermission")).blockingGet().result1.get()
    JsonParser.parseString(grant.toString()).asJsonObject
}

/**
 * Emits the stored card's role, or completes empty when the card or its role is missing.
 */
internal fun roleOnSubscribe(cardId: String): MaybeOnSubscribe<String> = MaybeOnSubscribe { emitter ->
    val role = CardDBGetter.with()._idEqualTo(cardId).get()?.role
    if (role != null) emitter.onSuccess(role) else emitter.onComplete()
}

internal fun updateCardOnRealmAction(json: JSONObject): Action = Action {
    RealmUtil.executeTransaction(RealmLogger.getConfig()) { CardRealmHelper.createOrUpdate(it, json) }
}

internal fun deleteCardUserOnRealmAction(cardId: String, userId: String): Action = Action {
    // Deletes the CardUserDB rows matching both the card id and the user id in one transaction.
    RealmUtil.executeTransaction(RealmLogger.getConfig()) {
        it.where(CardUserDB::class.java).equalTo("cardId", cardId).equalTo("_id", userId).findAll().deleteAllFromRealm()
    }
}

internal fun cardSubscriptionMapper(realm: Realm): Function<CardDB, JsonObject> = Function {
    // Copies the managed object out of Realm before Gson walks it, then parses the JSON into a
    // tree.
    JsonParser.parseString(EkoGsonProvider.get().toJson(realm.copyFromRealm(it))).asJsonObject
}

internal fun cardSubscriptionNext(relay: PublishSubject<JsonObject>): Consumer<JsonObject> = Consumer { relay.onNext(it) }

/**
 * Disposes the subscription before closing the realm it reads.
 */
internal fun cardDisposeAction(subscription: Disposable, realm: Realm): Action = Action {
    subscription.dispose()
    RealmLogger.close(realm)
}

internal fun hashTagClickListener(editText: EditText) = HashTagHelper.OnHashTagClickListener {
    editText.context.startActivity(CardSearchIntent(editText.context, CardSearchIntent.HASHTAG, it, null))
}

internal fun componentTypeCallable(cardId: String, componentId: String): Callable<String> = Callable {
    // !! throws when no component matches both ids.
    ComponentDBGetter.with().cardIdEqualTo(cardId)._idEqualTo(componentId).get()!!.type
}

internal fun updateComponentDataAction(cardId: String, componentId: String, value: String, meta: String?, checked: Boolean?): Action = Action {
    Components.updateLocally(componentId, ComponentDataDB().apply {
        this.value = value
        this.meta = meta
        isChecked = checked
    })
}

/**
 * Runs change on the component with this id in one transaction; a missing id changes nothing.
 */
private fun editComponent(componentId: String, change: (ComponentDB) -> Unit) =
    RealmUtil.executeTransaction(RealmLogger.getConfig()) { realm ->
        realm.where(ComponentDB::class.java).equalTo("_id", componentId).findFirst()?.let(change)
    }

internal fun updateComponentTypeAction(cardId: String, componentId: String, type: String): Action = Action {
    editComponent(componentId) { it.type = type }
}

internal fun deleteComponentAction(cardId: String, componentId: String): Action = Action {
    // Marks the component deleted rather than removing the row.
    editComponent(componentId) { it.setDelete(true) }
}
