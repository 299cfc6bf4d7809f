/*
 * Implements the remote message operations as RxJava 2 streams. Fetch-by-id and translation go
 * through network request helpers. Sync, upload, edit and delete each get a transaction from a
 * builder keyed by the message's type and run it against the message. Create tries sync first and
 * falls back to upload only when sync completes without a value.
 */
package com.syvavia.data.message.datastore.remote

import com.anotherdev.android.robospice.RoboSpice
import com.syvavia.App.EkoSpiceManager
import com.syvavia.Models.MessageDB
import com.syvavia.Stream.requests.MessageRequestAction
import com.syvavia.common.model.ModelFilters
import com.syvavia.data.message.datastore.remote.transaction.MessageEditTransaction
import com.syvavia.data.message.datastore.remote.transaction.MessageSyncTransaction
import com.syvavia.data.message.datastore.remote.transaction.MessageUploadTransaction
import com.syvavia.data.request.RpcRequest
import com.syvavia.domain.message.MessageCreateUC
import com.syvavia.thread_.model.MessageTranslation
import com.syvavia.thread_.request.GetNetworkDataLegacyUC
import com.google.gson.Gson

import hu.akarnokd.rxjava.interop.RxJavaInterop

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

import java.util.Locale

import org.json.JSONObject

class MessageRemoteDataStoreImpl : MessageRemoteDataStore {

    override fun getById(id: String): Flowable<JSONObject> {
        return GetNetworkDataLegacyUC().execute(
            MessageDB::class.java, id
        ).toFlowable()
            .map(ModelFilters.RX2_RESULT_1_TO_JSONOBJECT)
    }

    /**
     * Sends the text and the device's language code as RPC parameters; the RxJava 1 result from
     * RoboSpice is bridged to an RxJava 2 Flowable.
     */
    override fun getTranslation(data: String): Flowable<MessageTranslation> {
        return RxJavaInterop.toV2Flowable(
            RoboSpice.with(EkoSpiceManager.get())
                .execute(
                    RpcRequest(
                        MessageRequestAction.TRANSLATE,
                        JSONObject::class.java
                    ).params(data, Locale.getDefault().language)
                )
                .map {
                    // A result that is not a JSONObject fails the stream with a
                    // ClassCastException; the object is turned back into text so Gson can map it
                    // onto MessageTranslation.
                    val jsonObject = it as JSONObject
                    Gson().fromJson(
                        jsonObject.toString(),
                        MessageTranslation::class.java
                    )
                }
        )
    }

    override fun sync(message: MessageDB): Maybe<MessageCreateUC.Response> {
        // The transaction runs inside map, so it executes on subscription, and the string form of
        // its first result becomes the response text.
        return MessageSyncTransaction.Builder
            .build(message.type).map { it.run(message) }
            .map { MessageCreateUC.Response(it.result1.get().toString()) }
    }

    override fun upload(message: MessageDB): Maybe<MessageCreateUC.Response> {
        return MessageUploadTransaction.Builder
            .build(message.type).map { it.run(message) }
            .map { MessageCreateUC.Response(it) }
    }

    /**
     * The upload Maybe is built at once but runs only when subscribed; if it also ends empty,
     * toSingle fails with NoSuchElementException.
     */
    override fun create(message: MessageDB): Single<MessageCreateUC.Response> = sync(message).switchIfEmpty(upload(message).toSingle())

    override fun edit(message: MessageDB): Single<MessageCreateUC.Response> {
        return MessageEditTransaction.Builder
            .edit(message.type).map { it.run(message) }
            .map { MessageCreateUC.Response(it.result1.get().toString()) }
    }

    override fun delete(message: MessageDB): Single<MessageCreateUC.Response> {
        return MessageEditTransaction.Builder
            .delete(message.type).map { it.run(message) }
            .map { MessageCreateUC.Response(it.result1.get().toString()) }
    }

}
