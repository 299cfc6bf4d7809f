package com.syvavia.data.message.datastore.remote.transaction

import com.syvavia.Models.MessageDB
import com.syvavia.Stream.RxEkoStream
import com.syvavia.Stream.requests.MessageRequestAction
import com.syvavia.core.service.rxsocket.RxRpcCallback
import io.reactivex.Maybe

/** Sends a message whose data is its content (not a file to upload) under the client's id. */
class MessageSyncTransaction {

    fun run(message: MessageDB): RxRpcCallback.Result =
        RxEkoStream.send(MessageRequestAction.CREATE, message.tid, message.data, message.type, message._id).blockingGet()

    object Builder {
        fun build(type: String): Maybe<MessageSyncTransaction> =
            if (MessageUploadTransaction.UPLOADED_TYPES.contains(type)) Maybe.empty() else Maybe.just(MessageSyncTransaction())
    }
}
