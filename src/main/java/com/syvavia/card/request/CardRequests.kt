/*
 * Wraps each card RPC in a request object that prefixes its method name with v0/card. and sends
 * the constructor arguments as parameters. On reply, it writes any returned card data into Realm
 * in one transaction, then acknowledges true. Most subclasses only fix the method name and
 * argument list behind a static create factory. A few override store to write activities or
 * members, or to delete removed members locally. UpdateComponentRequest instead returns the raw
 * JSON reply, and GetCardUnreadCountLegacyUC sends its RPC directly and yields a count.
 */
package com.syvavia.card.request

import com.syvavia.App.RealmLogger
import com.syvavia.Stream.requests.RPCAction
import com.syvavia.api.EkoClientProperties
import com.syvavia.card.data.CardRealmHelper
import com.syvavia.card.data.realm.CardUserDB
import com.syvavia.card.data.repository.CardActivityRepository
import com.syvavia.card.model.CardPriority
import com.syvavia.card.model.CardStatus
import com.syvavia.card.model.ComponentData
import com.syvavia.card.model.CreateCardDataParam
import com.syvavia.card.model.CreateCardOptionParam
import com.syvavia.card.model.UpdateComponentDataParam
import com.syvavia.core.service.rxsocket.RxRpcCallback
import com.syvavia.eko.Utils.RealmUtil
import com.syvavia.network.request.AbstractEkoSpiceRequest
import io.reactivex.Single
import org.json.JSONArray
import org.json.JSONObject

/** A card RPC whose answer is acknowledged as true; [store] writes what the answer carries. */
open class CardRequest(method: String, vararg args: Any?) :
    AbstractEkoSpiceRequest<Boolean>(RPCAction.fromAction("v0/card.$method"), Boolean::class.javaObjectType) {
    /**
     * The vararg is spread back out so each argument becomes its own RPC parameter, null entries
     * included.
     */
    init {
        params(*args)
    }

    override fun onResult(result: RxRpcCallback.Result): Boolean {
        // An absent answer skips the transaction entirely, so store is never called with null.
        val answer = result.result1.orNull()
        if (answer != null) RealmUtil.executeTransaction(RealmLogger.getConfig()) { store(it, answer) }
        // True is returned whether or not anything was stored, so callers learn only that a reply
        // arrived.
        return true
    }

    open fun store(realm: io.realm.Realm, answer: Any) {
        // A JSON object is stored as one card only when it has an _id, and an array is stored as
        // many cards. Any other answer, such as a plain boolean, is written nowhere.
        if (answer is JSONObject && answer.has("_id")) CardRealmHelper.createOrUpdate(realm, answer)
        if (answer is JSONArray) CardRealmHelper.createOrUpdateAll(realm, answer)
    }
}

/**
 * Sends the same addComponent call as AddComponentRequest, with the append id fixed to null.
 */
class AddCardRequest private constructor(cardId: String, param: UpdateComponentDataParam) : CardRequest("addComponent", cardId, param, null) {
    companion object {
        @JvmStatic fun create(cardId: String, param: UpdateComponentDataParam) = AddCardRequest(cardId, param)
    }
}

class CreateCardRequest private constructor(data: CreateCardDataParam, option: CreateCardOptionParam) : CardRequest("create", data, option) {
    companion object {
        @JvmStatic fun create(data: CreateCardDataParam, option: CreateCardOptionParam) = CreateCardRequest(data, option)
    }
}

/**
 * The lock request carries this device's id from the client properties as its second parameter.
 */
class LockCardRequest private constructor(cardId: String) : CardRequest("lock", cardId, EkoClientProperties().deviceId()) {
    companion object {
        @JvmStatic fun create(cardId: String) = LockCardRequest(cardId)
    }
}

class IsCardLockRequest private constructor(cardId: String) : CardRequest("isLocked", cardId) {
    companion object {
        @JvmStatic fun create(cardId: String) = IsCardLockRequest(cardId)
    }
}

class DeleteCardRequest private constructor(cardId: String) : CardRequest("delete", cardId) {
    companion object {
        @JvmStatic fun create(cardId: String) = DeleteCardRequest(cardId)
    }
}

class MarkCardCommentReadRequest private constructor(cardId: String) : CardRequest("markCommentRead", cardId) {
    companion object {
        @JvmStatic fun create(cardId: String) = MarkCardCommentReadRequest(cardId)
    }
}

class GetCardRequest private constructor(cardId: String) : CardRequest("get", cardId) {
    companion object {
        @JvmStatic fun create(cardId: String) = GetCardRequest(cardId)
    }
}

/**
 * The id list goes as a single parameter, and an array answer stores every card it holds.
 */
class GetCardByIdsRequest private constructor(ids: List<String>) : CardRequest("getByIds", ids) {
    companion object {
        @JvmStatic fun create(ids: List<String>) = GetCardByIdsRequest(ids)
    }
}

class GetCardAndMarkReadRequest private constructor(cardId: String) : CardRequest("getAndMarkRead", cardId) {
    companion object {
        @JvmStatic fun create(cardId: String) = GetCardAndMarkReadRequest(cardId)
    }
}

class MarkCardReadRequest private constructor(cardId: String) : CardRequest("markRead", cardId) {
    companion object {
        @JvmStatic fun create(cardId: String) = MarkCardReadRequest(cardId)
    }
}

/**
 * Priority travels as its API integer, and status below travels as its API string.
 */
class SetCardPriorityRequest private constructor(cardId: String, priority: CardPriority) : CardRequest("setPriority", cardId, priority.apiInteger) {
    companion object {
        @JvmStatic fun create(cardId: String, priority: CardPriority) = SetCardPriorityRequest(cardId, priority)
    }
}

class SetCardStatusRequest private constructor(cardId: String, status: CardStatus) : CardRequest("setStatus", cardId, status.apiString) {
    companion object {
        @JvmStatic fun create(cardId: String, status: CardStatus) = SetCardStatusRequest(cardId, status)
    }
}

/**
 * A null due date is sent as a null parameter.
 */
class SetCardDueDateRequest private constructor(cardId: String, dueDate: String?) : CardRequest("setDueDate", cardId, dueDate) {
    companion object {
        @JvmStatic fun create(cardId: String, dueDate: String?) = SetCardDueDateRequest(cardId, dueDate)
    }
}

class SetFavouriteRequest private constructor(cardId: String, favourite: Boolean) : CardRequest("setFavorite", cardId, favourite) {
    companion object {
        @JvmStatic fun create(cardId: String, favourite: Boolean) = SetFavouriteRequest(cardId, favourite)
    }
}

class AddComponentRequest private constructor(cardId: String?, param: UpdateComponentDataParam, appendId: String?) :
    CardRequest("addComponent", cardId, param, appendId) {
    companion object {
        @JvmStatic fun create(cardId: String?, param: UpdateComponentDataParam, appendId: String?) = AddComponentRequest(cardId, param, appendId)
    }
}

/**
 * Not a CardRequest, so nothing is stored and the reply object is handed back to the caller.
 */
class UpdateComponentRequest private constructor(cardId: String?, componentId: String?, type: String, data: ComponentData) :
    AbstractEkoSpiceRequest<JSONObject>(RPCAction.fromAction("v0/card.updateComponent"), JSONObject::class.java) {
    init {
        params(cardId, componentId, type, data)
    }

    /**
     * get() fails when the answer is absent, and the cast fails when the answer is not a JSON
     * object.
     */
    override fun onResult(result: RxRpcCallback.Result): JSONObject = result.result1.get() as JSONObject

    companion object {
        @JvmStatic fun create(cardId: String?, componentId: String?, type: String, data: ComponentData) = UpdateComponentRequest(cardId, componentId, type, data)
    }
}

class AddSubComponentsRequest private constructor(cardId: String?, params: List<UpdateComponentDataParam>, parentId: String?) :
    CardRequest("addSubComponents", cardId, params, parentId) {
    companion object {
        @JvmStatic fun create(cardId: String?, params: List<UpdateComponentDataParam>, parentId: String?) = AddSubComponentsRequest(cardId, params, parentId)
    }
}

/**
 * The ids travel as one list parameter after the parent component id.
 */
class RemoveSubComponentsRequest private constructor(cardId: String, componentId: String, ids: List<String>) :
    CardRequest("removeSubComponents", cardId, componentId, ids) {
    companion object {
        @JvmStatic fun create(cardId: String, componentId: String, ids: List<String>) = RemoveSubComponentsRequest(cardId, componentId, ids)
    }
}

class UpdateComponentCaptionRequest private constructor(cardId: String?, parentId: String?, subId: String?, caption: String?) :
    CardRequest("updateComponentCaption", cardId, parentId, subId, caption) {
    companion object {
        @JvmStatic fun create(cardId: String?, parentId: String?, subId: String?, caption: String?) = UpdateComponentCaptionRequest(cardId, parentId, subId, caption)
    }
}

class RemoveComponentRequest private constructor(cardId: String?, componentId: String?) : CardRequest("removeComponent", cardId, componentId) {
    companion object {
        @JvmStatic fun create(cardId: String?, componentId: String?) = RemoveComponentRequest(cardId, componentId)
    }
}

/**
 * cardId is kept as a property so store can file the activities under this card.
 */
class GetCardActivityRequest private constructor(private val cardId: String, since: Long, until: Long) :
    CardRequest("getActivities", cardId, since, until) {
    /**
     * Uses the activity repository in place of the card storage; an answer that is not a JSON
     * object makes the cast throw.
     */
    override fun store(realm: io.realm.Realm, answer: Any) = CardActivityRepository.createOrUpdate(realm, answer as JSONObject, cardId)

    companion object {
        @JvmStatic fun create(cardId: String, since: Long, until: Long) = GetCardActivityRequest(cardId, since, until)
    }
}

class GetCardMemberRequest private constructor(private val cardId: String, query: String, skip: Int, size: Int) :
    CardRequest("getMembers", cardId, query, skip, size) {
    /**
     * Members are stored against this card; an answer that is not a JSON array makes the cast
     * throw.
     */
    override fun store(realm: io.realm.Realm, answer: Any) = CardRealmHelper.createOrUpdateMembers(realm, cardId, answer as JSONArray)

    companion object {
        @JvmStatic fun create(cardId: String, query: String, skip: Int, size: Int) = GetCardMemberRequest(cardId, query, skip, size)
    }
}

class AddCardMembersRequest private constructor(cardId: String, userIds: Array<String>) : CardRequest("addMembers", cardId, userIds) {
    companion object {
        @JvmStatic fun create(cardId: String, userIds: Array<String>) = AddCardMembersRequest(cardId, userIds)
    }
}

class RemoveCardMembersRequest private constructor(private val cardId: String, private val userIds: Array<String>) :
    CardRequest("removeMembers", cardId, userIds) {
    /**
     * Stores whatever card data came back, then deletes the local member rows for these users on
     * this card in the same transaction. This runs only when the reply carries an answer.
     */
    override fun store(realm: io.realm.Realm, answer: Any) {
        super.store(realm, answer)
        realm.where(CardUserDB::class.java).equalTo("cardId", cardId).`in`("_id", userIds).findAll().deleteAllFromRealm()
    }

    companion object {
        @JvmStatic fun create(cardId: String, userIds: Array<String>) = RemoveCardMembersRequest(cardId, userIds)
    }
}

/** The number of cards with unread changes. */
class GetCardUnreadCountLegacyUC {
    /**
     * Sends the RPC without parameters and writes nothing to Realm. The answer must be present and
     * numeric, and toInt drops any fraction, so 3.0 becomes 3.
     */
    fun execute(): Single<Int> = com.syvavia.Stream.RxEkoStream.send(RPCAction.fromAction("v0/card.getUnreadCount"))
        .map { (it.result1.get() as Number).toInt() }
}
