/*
 * Turns upload-service broadcast callbacks into a single-result Maybe: progress goes to a shared
 * percent subject keyed by the message id, and completion, failure or cancellation settles the
 * emitter.
 */
package com.syvavia.data.message.datastore.remote.transaction

import android.content.Context

import com.syvavia.Models.MessageDB
import com.syvavia.message.UploadPercentSubject

import io.reactivex.MaybeEmitter

import net.gotevcustom.uploadservice.ServerResponse
import net.gotevcustom.uploadservice.UploadInfo
import net.gotevcustom.uploadservice.UploadServiceBroadcastReceiver

// Publishes upload progress for the message and forwards the server response to the emitter.
class UploadProgressReceiver(
    private val message: MessageDB,
    private val emitter: MaybeEmitter<String>
) :
    UploadServiceBroadcastReceiver() {

    override fun onProgress(context: Context?, uploadInfo: UploadInfo?) {
        // A missing uploadInfo is reported as 0 percent.
        UploadPercentSubject.asSubject()
            .onNext(
                UploadPercentSubject.UploadPercent(
                    uploadInfo?.progressPercent ?: 0,
                    message._id
                )
            )
    }

    override fun onError(
        context: Context?,
        uploadInfo: UploadInfo?,
        serverResponse: ServerResponse?,
        exception: Exception?
    ) {
        emitter.onError(Exception(String.format("http upload is failed %s", exception)))
    }

    override fun onCompleted(
        context: Context?,
        uploadInfo: UploadInfo?,
        serverResponse: ServerResponse?
    ) {
        // Publishes 100 before resolving, so percent listeners see completion ahead of the result;
        // a null serverResponse throws here instead of reaching the emitter.
        UploadPercentSubject.asSubject()
            .onNext(UploadPercentSubject.UploadPercent(100, message._id))
        emitter.onSuccess(serverResponse!!.bodyAsString)
        emitter.onComplete()
    }

    override fun onCancelled(context: Context?, uploadInfo: UploadInfo?) {
        // Cancellation is reported as an error, so subscribers can tell it apart from a failure
        // only by the message text.
        emitter.onError(Exception(String.format("http upload is cancelled")))
    }

}
