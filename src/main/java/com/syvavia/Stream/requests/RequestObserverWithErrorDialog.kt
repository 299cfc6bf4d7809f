package com.syvavia.Stream.requests

import androidx.fragment.app.FragmentManager
import com.syvavia.common.dialog.ErrorDialogFragment
import com.syvavia.service.socket.exception.BackendException
import rx.Subscriber
import timber.log.Timber

/** Observer of a request whose failure is shown in an error dialog with the server's message. */
open class RequestObserverWithErrorDialog<T>(private val manager: FragmentManager?) : Subscriber<T>() {

    override fun onNext(result: T) {}

    override fun onError(e: Throwable) {
        Timber.e(e, "request failed")
        val backend = generateSequence(e) { it.cause }.filterIsInstance<BackendException>().firstOrNull()
        val text = backend?.serverMessage ?: e.message ?: ""
        manager?.let { ErrorDialogFragment.builder().setText(text).build().showWithCommitAllowingStateLoss(it) }
    }

    override fun onCompleted() {}
}
