/*
 * Each server call turns an InterNetworkAction and its parameters into a request run by
 * EkoSpiceExecutor, and comes back as an RxJava 2 Single of the raw result text. send and getSent
 * parse that text with one shared Gson, while delete passes it on unparsed.
 */
package com.syvavia.external

import com.google.gson.Gson
import com.syvavia.App.Eko
import com.syvavia.core.model.external.invitation.ExternalInvitation
import com.syvavia.internetwork.data.InterNetworkAction
import com.syvavia.network.request.EkoSpiceExecutor
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Flowable
import io.reactivex.Single
import org.json.JSONObject
import javax.inject.Inject

/** The server calls on invitations of users outside the network. */
class ExternalInvitationDomain @Inject constructor() {

    /**
     * The invitation goes out as Gson's JSON in a JSONObject parameter, and the server's answer is
     * parsed back into an ExternalInvitation.
     */
    fun send(invitation: ExternalInvitation): Single<ExternalInvitation> =
        call(InterNetworkAction.SEND_INVITATION, JSONObject(gson.toJson(invitation))).map { gson.fromJson(it, ExternalInvitation::class.java) }

    /**
     * Only the invitation's _id is sent.
     */
    fun delete(invitation: ExternalInvitation): Single<String> = call(InterNetworkAction.DELETE_INVITATION, invitation._id)

    fun getSent(): Single<List<ExternalInvitation>> =
        call(InterNetworkAction.GET_SENT_INVITATIONS).map { gson.fromJson(it, Array<ExternalInvitation>::class.java).toList() }

    /** Emits when the signed-in user's invitations change on the server. */
    fun onChange(): Flowable<*> = Eko.app().domain.socketLiveEventUC.execute(InterNetworkAction.EVENT_CHANGED)

    /**
     * RxJavaInterop bridges the executor's RxJava 1 single into RxJava 2; the text is result1's
     * value as a string, and get() on an absent value throws, which fails the Single.
     */
    private fun call(action: InterNetworkAction, vararg params: Any): Single<String> =
        RxJavaInterop.toV2Single(EkoSpiceExecutor.execute(action.toRequest().params(*params)).toSingle())
            .map { it.result1.get().toString() }

    /**
     * Initialised while the object is constructed, so it is ready before any call uses it.
     */
    private val gson = Gson()
}
