/*
 * Fetches a user's external phone number with one GET_EXTERNAL_PHONE request through RxEkoStream
 * and wraps the answer's number field in an ExternalPhone.
 */
package com.syvavia.core.domain.external.phone

import com.syvavia.Stream.RxEkoStream
import com.syvavia.Stream.requests.UserRequestAction
import com.syvavia.core.model.external.phone.ExternalPhone
import io.reactivex.Single
import org.json.JSONObject
import javax.inject.Inject

/** The user's external phone number as the server has it. */
class ExternalPhoneById @Inject constructor() {

    /**
     * A missing number field gives optString's default, the empty string.
     */
    fun execute(userId: String): Single<ExternalPhone> =
        RxEkoStream.send(UserRequestAction.GET_EXTERNAL_PHONE, userId)
            .map { ExternalPhone((it.result1.get() as JSONObject).optString("number")) }
}
