/*
 * Forwards a set of messages to a group or a thread after the user confirms in a dialog. It
 * reports progress through a single PublishSubject shared by all calls on one instance.
 * forwardToGroup resolves a group id to a local thread, fetching the group from the server if
 * needed, and then calls forwardToThread. forwardToThread shows the confirmation dialog and, on a
 * yes, calls forward to send the RPC. Each method returns the same subject, and because a
 * PublishSubject replays nothing, a subscriber sees only what is emitted after it subscribes.
 */
package com.syvavia.messageforwarding.model

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.syvavia.Models.Thread.ERROR
import com.syvavia.Stream.requests.MessageRequestAction
import com.syvavia.common.dialog.ConfirmDialogFragment
import com.syvavia.core.service.rxsocket.RxRpcCallback
import com.syvavia.data.thread.datastore.local.ThreadLocalDataStoreImpl
import com.syvavia.data.thread.datastore.remote.ThreadRemoteDataStoreImpl
import com.syvavia.data.thread.repository.ThreadRepositoryImpl
import com.syvavia.domain.thread.ThreadSingleUC
import com.syvavia.eko.R
import com.syvavia.messageforwarding.request.GetGroupRequest
import com.syvavia.network.request.EkoSpiceBaseObserver
import com.syvavia.network.request.EkoSpiceExecutor
import com.syvavia.realm.ThreadDBGetter
import com.syvavia.rx.BaseObserver

import rx.Observable
import rx.subjects.PublishSubject

class MessageForwarder {

    /**
     * Shared by every call on this instance. Once it has errored or completed it emits nothing
     * more, so a new forward needs a new MessageForwarder from create().
     */
    private val subject = PublishSubject.create<Boolean>()

    fun forwardToGroup(context: Context, fm: FragmentManager, groupId: String, groupName: String, messageIds: Array<String>): Observable<Boolean> {
        // Looks up the locally stored thread whose gid matches groupId. The ERROR sentinel means
        // no thread was found.
        ThreadSingleUC(ThreadRepositoryImpl(ThreadLocalDataStoreImpl(), ThreadRemoteDataStoreImpl())).let { uc ->
            uc.execute(ThreadDBGetter.with().gidEqualTo(groupId).first()).run {
                if (this != ERROR) {
                    // The found thread's _id becomes the forwarding target, and groupName is shown
                    // in the dialog.
                    forwardToThread(context, fm, _id, groupName, messageIds)
                } else {
                    // If no thread is stored yet, the group is fetched from the server, and once
                    // that call delivers its result the local lookup is tried again.
                    EkoSpiceExecutor.execute(GetGroupRequest.create(groupId).params(groupId)).subscribe(object : EkoSpiceBaseObserver<RxRpcCallback.Result>() {
                        override fun onNext(t: RxRpcCallback.Result) {
                            ThreadSingleUC(ThreadRepositoryImpl(ThreadLocalDataStoreImpl(), ThreadRemoteDataStoreImpl())).let { delayUc ->
                                delayUc.execute(ThreadDBGetter.with().gidEqualTo(groupId).first()).run {
                                    if (this != ERROR) {
                                        forwardToThread(context, fm, _id, groupName, messageIds)
                                    } else {
                                        // If the thread is still missing after the fetch, the
                                        // subject ends with an error naming the group id.
                                        subject.onError(Exception(String.format("cannot find thread. groupId:%s", groupId)))
                                    }
                                }
                            }
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            // A failed group fetch is passed on to the forwarding subscriber as an
                            // error.
                            subject.onError(e)
                        }
                    })
                }
            }
        }
        return subject
    }

    fun forwardToThread(context: Context, fm: FragmentManager, threadId: String, threadName: String, messageIds: Array<String>): Observable<Boolean> {
        ConfirmDialogFragment.builder()
                .setTitle(context.getString(R.string.message_forwarding_confirm_dialog_title))
                .setText(String.format(context.getString(R.string.message_forwarding_confirm_dialog_text), threadName))
                .setConfirmText(context.getString(android.R.string.yes))
                .setCancelText(context.getString(android.R.string.cancel))
                .build()
                .show(fm)
                .result()
                .subscribe(object : BaseObserver<Boolean>() {
                    // Emits the user's choice first. For example, a confirmed forward produces
                    // true, then the send outcome, then completion, while a cancel produces false
                    // and then completion.
                    override fun onNext(t: Boolean) {
                        subject.onNext(t)
                        if (t) {
                            forward(threadId, messageIds)
                        } else {
                            subject.onCompleted()
                        }
                    }
                })
        return subject
    }

    private fun forward(threadId: String, messageIds: Array<String>) {
        // take(1) keeps only the first server reply, so the subject gets exactly one outcome value
        // before completing.
        EkoSpiceExecutor.execute(MessageRequestAction.FORWARD.toRequest().params(messageIds, arrayOf(threadId)))
                .take(1)
                .subscribe(object : EkoSpiceBaseObserver<RxRpcCallback.Result>() {
                    override fun onNext(t: RxRpcCallback.Result) {
                        // Reports true when the reply carries a result1 value and false when it is
                        // empty.
                        subject.onNext(t.result1.isPresent)
                        subject.onCompleted()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        subject.onError(e)
                    }
                })
    }

    /**
     * Each call returns a fresh instance with its own subject.
     */
    companion object Factory {
        fun create(): MessageForwarder {
            return MessageForwarder()
        }
    }

}
