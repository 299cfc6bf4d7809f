/*
 * Sends a message of an uploaded type in two blocking steps: a multipart upload of the file, then
 * a create request naming the uploaded file's id. Builder gives a transaction only for
 * UPLOADED_TYPES, the same set that MessageSyncTransaction's builder rejects, so each type is
 * handled by exactly one of the two.
 */
package com.syvavia.data.message.datastore.remote.transaction

import com.syvavia.App.Eko
import com.syvavia.Models.MessageDB
import com.syvavia.Stream.RxEkoStream
import com.syvavia.Stream.requests.MessageRequestAction
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper
import io.reactivex.Maybe
import net.gotevcustom.uploadservice.MultipartUploadRequest
import org.json.JSONObject

/**
 * Uploads the file a message's data names (a local path), then sends the message with the uploaded
 * file's id as its data; gives the server's message as JSON text.
 */
class MessageUploadTransaction {

    fun run(message: MessageDB): String {
        val body = Maybe.create<String> { emitter ->
            val receiver = UploadProgressReceiver(message, emitter)
            // The receiver is registered before the upload starts so its first events can't be
            // missed, and setCancellable unregisters it when the wait is disposed.
            receiver.register(Eko.get())
            emitter.setCancellable { receiver.unregister(Eko.get()) }
            MultipartUploadRequest(Eko.get(), message._id, EkoSharedPreferencesSingleWrapper.serverHttpUrl() + "/file/upload")
                .addHeader("Authorization", "Bearer " + EkoSharedPreferencesSingleWrapper.accessToken)
                .addFileToUpload(message.data, "file")
                .startUpload()
        }.blockingGet()
        // The upload reply must be JSON with an _id, or getString throws JSONException.
        val file = JSONObject(body).getString("_id")
        return RxEkoStream.send(MessageRequestAction.CREATE, message.tid, file, message.type, message._id).blockingGet()
            .result1.get().toString()
    }

    object Builder {
        fun build(type: String): Maybe<MessageUploadTransaction> =
            if (UPLOADED_TYPES.contains(type)) Maybe.just(MessageUploadTransaction()) else Maybe.empty()
    }

    companion object {
        val UPLOADED_TYPES = setOf("image", "file", "audio", "video")
    }
}
