/*
 * Sends a thread sync request on the IO scheduler and hands each JSON reply, with a Realm
 * instance, to Thread.createOrUpdate. The request options come from the local thread row and are
 * stamped with the server-adjusted current time. Optional fields are added only when present.
 */
package com.syvavia.chatv2.usecase

import com.syvavia.Models.PollObject
import com.syvavia.Models.Thread
import com.syvavia.Models.ThreadAttachmentObject
import com.syvavia.Models.ThreadDB
import com.syvavia.Stream.RxEkoStream
import com.syvavia.Stream.requests.ThreadRequestAction
import com.syvavia.common.usecase.BaseLegacyUC
import com.syvavia.network.s.RxSocketTimer

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

import org.json.JSONObject

object SyncThreadInfoLegacyUC : BaseLegacyUC {

    fun execute(threadDB: ThreadDB): Completable {
        val thread =
            RxEkoStream.send(ThreadRequestAction.SYNC, getOptions(threadDB))
                .subscribeOn(Schedulers.io())

        return thread.flatMapToRealmCompletable { realm: Realm, result: JSONObject ->
            Thread.createOrUpdate(realm, result)
        }
    }

    private fun getOptions(threadDB: ThreadDB): Map<String, Any> = mutableMapOf<String, Any>(
        "_id" to threadDB._id,
        "gid" to threadDB.gid,
        "name" to threadDB.name,
        "created" to RxSocketTimer.serverAdjustedCurrentTime()
    ).apply {
        // Null fields are left out of the map because its values must be non-null; poll and
        // attachments are wrapped into request objects first.
        if (threadDB.type != null) this["type"] = threadDB.type!!
        if (threadDB.details != null) this["details"] = threadDB.details!!
        if (threadDB.poll != null) this["poll"] = PollObject(threadDB.poll!!)
        if (threadDB.attachments != null) this["attachments"] =
            threadDB.attachments!!.map { ThreadAttachmentObject(it) }
    }
}
