/*
 * Sends a stored message's edit or deletion as an RPC request and waits for the answer; the
 * Builder fixes which of the two at creation.
 */
package com.syvavia.data.message.datastore.remote.transaction

import com.syvavia.Models.MessageDB
import com.syvavia.Stream.RxEkoStream
import com.syvavia.Stream.requests.MessageRequestAction
import com.syvavia.core.service.rxsocket.RxRpcCallback
import io.reactivex.Single

/** Sends a message's new data, or its deletion. */
class MessageEditTransaction private constructor(private val deletion: Boolean) {

    /**
     * blockingGet holds the calling thread until the send answers and rethrows its error. An edit
     * sends the message's data, while a deletion sends only its id.
     */
    fun run(message: MessageDB): RxRpcCallback.Result =
        if (deletion) RxEkoStream.send(MessageRequestAction.DELETE, message._id).blockingGet()
        else RxEkoStream.send(MessageRequestAction.EDIT, message._id, message.data).blockingGet()

    object Builder {
        fun edit(type: String): Single<MessageEditTransaction> = Single.just(MessageEditTransaction(false))

        fun delete(type: String): Single<MessageEditTransaction> = Single.just(MessageEditTransaction(true))
    }
}
