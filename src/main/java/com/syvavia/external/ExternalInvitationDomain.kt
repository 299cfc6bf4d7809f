package com.syvavia.external

import com.google.gson.Gson
import com.syvavia.core.model.external.invitation.ExternalInvitation
import com.syvavia.internetwork.data.InterNetworkAction
import com.syvavia.network.request.EkoSpiceExecutor
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Single
import org.json.JSONObject
import javax.inject.Inject

/** The server calls on invitations of users outside the network. */
class ExternalInvitationDomain @Inject constructor() {

    fun send(invitation: ExternalInvitation): Single<ExternalInvitation> = call(InterNetworkAction.SEND_INVITATION, JSONObject(gson.toJson(invitation)))

    private fun call(action: InterNetworkAction, vararg params: Any): Single<ExternalInvitation> =
        RxJavaInterop.toV2Single(EkoSpiceExecutor.execute(action.toRequest().params(*params)).toSingle())
            .map { gson.fromJson(it.result1.get().toString(), ExternalInvitation::class.java) }

    private val gson = Gson()
}
