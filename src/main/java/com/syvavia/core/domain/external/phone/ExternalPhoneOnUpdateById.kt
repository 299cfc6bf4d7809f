/*
 * Combines a one-off fetch of a user's external phone number with the live EVENT pushes for that
 * user. publish shares the live stream, so the fetched value is dropped if a push arrives first,
 * and every later push passes through the merge.
 */
package com.syvavia.core.domain.external.phone

import com.syvavia.App.Eko
import com.syvavia.core.model.external.phone.ExternalPhone
import io.reactivex.Flowable
import org.json.JSONObject
import javax.inject.Inject

/** The user's external phone number now, then each time the server says it changed. */
class ExternalPhoneOnUpdateById @Inject constructor(private val byId: ExternalPhoneById) {

    /**
     * Pushes for other users are filtered out, and a push without a number maps to an empty
     * number.
     */
    fun execute(userId: String): Flowable<ExternalPhone> =
        Eko.app().domain.socketLiveEventUC.execute(EVENT)
            .map { JSONObject(it.jsonResult().toString()) }
            .filter { it.optString("userId") == userId }
            .map { ExternalPhone(it.optString("number")) }
            .publish { live -> Flowable.merge(byId.execute(userId).toFlowable().takeUntil(live), live) }

    companion object {
        const val EVENT = "user.externalPhoneUpdate"
    }
}
