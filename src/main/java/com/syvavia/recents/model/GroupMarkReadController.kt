/*
 * Marks every thread of a group as read. `execute` merges two streams: a server request and a
 * one-second timer. It stops once the request path emits DONE. The request path sends MARK_AS_READ
 * through RxEkoStream, then zeroes unread and mention counts on the group row and on each of its
 * threads locally. Any error on either stream shows a failure toast on the main thread.
 */
package com.syvavia.recents.model

import android.content.Context
import android.widget.Toast
import com.syvavia.App.Eko
import com.syvavia.App.RealmLogger
import com.syvavia.Models.ThreadUnreadDB
import com.syvavia.Stream.RxEkoStream
import com.syvavia.Stream.requests.GroupRequestAction
import com.syvavia.eko.R
import com.syvavia.eko.Utils.RealmUtil
import com.syvavia.realm.GroupDBGetter
import com.syvavia.realm.ThreadDBGetter
import com.syvavia.services.push.PushNotification
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import io.realm.Realm
import io.realm.RealmResults
import java.util.concurrent.TimeUnit

object GroupMarkReadController {

    fun execute(context: Context, groupId: String): Disposable {
        return Flowable.merge(
                requestEmitter(groupId),
                delayEmitter(context))
                .takeUntil(Predicate { it == GroupMarkReadStatus.DONE })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { },
                        { renderToast(context, R.string.unable_to_mark_as_read) })
    }

    private fun requestEmitter(groupId: String): Flowable<GroupMarkReadStatus> {
        return RxEkoStream
                .send(GroupRequestAction.MARK_AS_READ, groupId)
                .toFlowable()
                .flatMap { markAsReadLocally(groupId, threadIds(groupId)) }
    }

    // Shows a "marking as read" hint when the request takes longer than a second
    private fun delayEmitter(context: Context): Flowable<GroupMarkReadStatus> {
        return Single
                .just(GroupMarkReadStatus.DELAYED)
                .toFlowable()
                .delay(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { renderToast(context, R.string.marking_as_read) }
    }

    internal fun renderToast(context: Context, titleRes: Int) {
        Toast.makeText(context, titleRes, Toast.LENGTH_SHORT).show()
    }

    /**
     * fromCallable defers the writes until subscription, and map turns their Unit result into the
     * single DONE item.
     */
    internal fun markAsReadLocally(gid: String, ids: Array<String>): Flowable<GroupMarkReadStatus> {
        return Single
                .fromCallable { markAsReadLocallyAsync(gid, ids) }
                .map { GroupMarkReadStatus.DONE }
                .toFlowable()
    }

    internal fun markAsReadLocallyAsync(gid: String, ids: Array<String>) {
        GroupDBGetter.with()
                ._idEqualTo(gid)
                .edit()
                .setUnreadCount(0)
                .setMentionCount(0)
                .execute()
        RealmUtil.executeTransactionAsync(RealmLogger.getConfig(), object : RealmUtil.BetterTransaction {
            override fun execute(realm: Realm?) {
                threadsUnread(realm!!, ids).forEach { db ->
                    PushNotification.History.clear(Eko.get(), db._id)
                    // Passes the last segment number, e.g. messageCount 10 gives 9; a thread with
                    // no messages passes -1.
                    db.setReadToSegment(db.messageCount - 1)
                    db.unreadCount = 0
                    db.mentionCount = 0
                }
            }
        })
    }

    /**
     * Collects the `_id` of every thread whose gid matches; a group with no threads yields an
     * empty array.
     */
    internal fun threadIds(groupId: String): Array<String> {
        return ThreadDBGetter.with()
                .gidEqualTo(groupId)
                .get()
                .map { it._id }
                .toTypedArray()
    }

    /**
     * Matches thread unread rows whose `_id` is one of the given ids.
     */
    internal fun threadsUnread(realm: Realm, ids: Array<String>): RealmResults<ThreadUnreadDB> {
        return realm
                .where(ThreadUnreadDB::class.java)
                .`in`("_id", ids)
                .findAll()
    }
}
