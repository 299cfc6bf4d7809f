/*
 * Pins or unpins a group. `execute` merges a socket request with a timer that emits DELAYED,
 * ending at DONE. The request sends PIN_CHAT or UNPIN_CHAT, then writes the new isPinned value to
 * the local group row. On failure, `renderToast` chooses a message from the target state and the
 * current pinned count from `reachMaxPinCount`. The socket manager is fetched once when the object
 * initialises and shared by every call.
 */
package com.syvavia.recents.model

import android.content.Context
import android.widget.Toast
import com.syvavia.Models.GroupDB
import com.syvavia.domain.group.GroupRequestEndpoint
import com.syvavia.eko.R
import com.syvavia.realm.GroupDBGetter
import com.syvavia.service.socket.RxSocketProvider
import com.syvavia.service.socket.model.SocketMessageRequest
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import java.util.concurrent.TimeUnit

object GroupPinUnpinController {
    /**
     * Limit compared with `>=`, so the third pinned group already counts as reaching it.
     */
    private var MAX_PIN_COUNT = 3

    /**
     * Seconds before DELAYED is emitted; readable outside, but only this object can change it, and
     * the code here never does.
     */
    var delayPeriod: Long = 1L
        private set

    private val socketManager = RxSocketProvider.getManager()

    fun execute(context: Context, groupId: String, isPinned: Boolean): Disposable {
        return Flowable.merge(
            requestEmitter(groupId, isPinned),
            delayEmitter()
        )
            .takeUntil(Predicate { it == GroupPinStatus.DONE })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { },
                { renderToast(context, it, isPinned) }
            )
    }

    private fun requestEmitter(groupId: String, isPinned: Boolean): Flowable<GroupPinStatus> {
        // isPinned is the requested state: true sends a pin, false an unpin.
        val pinActionEndpoint: GroupRequestEndpoint = if (isPinned) {
            GroupRequestEndpoint.PIN_CHAT
        } else {
            GroupRequestEndpoint.UNPIN_CHAT
        }

        return socketManager.send(
                SocketMessageRequest(pinActionEndpoint).params(
                    groupId
                )
            )
            .toFlowable()
            .flatMap { updatePinStatusLocally(groupId, isPinned) }
    }

    private fun delayEmitter(): Flowable<GroupPinStatus> {
        return Single
            .just(GroupPinStatus.DELAYED)
            .toFlowable()
            .delay(delayPeriod, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    internal fun renderToast(context: Context, error: Throwable, isPinned: Boolean) {
        // A pin refused while the limit is reached shows the over-count message; any other
        // failure shows the failed message of the target state.
        val messageRes = when {
            // The count is read when the error arrives, e.g. three pinned groups give the
            // over-count text.
            isPinned && reachMaxPinCount() -> R.string.error_over_count
            isPinned -> R.string.pin_chat_failed
            else -> R.string.unpin_chat_failed
        }
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
    }

    internal fun updatePinStatusLocally(gid: String, isPinned: Boolean): Flowable<GroupPinStatus> {
        return Single.fromCallable { updatePinStatus(gid, isPinned) }
            .map { GroupPinStatus.DONE }
            .toFlowable()
    }

    internal fun updatePinStatus(gid: String, isPinned: Boolean): Observable<List<GroupDB>> {
        return GroupDBGetter.with()
            ._idEqualTo(gid)
            .edit()
            .setIsPinned(isPinned)
            .execute()
    }

    /**
     * Counts pinned groups that are neither archived nor deleted, e.g. 2 gives false and 3 gives
     * true.
     */
    fun reachMaxPinCount(): Boolean {
        val pinGroupCount: Long = GroupDBGetter.with()
            .isPinnedEqualTo(true)
            .isArchivedEqualTo(false)
            .deletedEqualTo(false)
            .count()
        return pinGroupCount >= MAX_PIN_COUNT
    }
}
