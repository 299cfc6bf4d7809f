/*
 * Fetches the network's company code by sending the network.getCompanyCode RPC and blocking the
 * calling thread until the reply arrives.
 */
package com.syvavia.contacts.invite

import com.syvavia.Stream.RxEkoStream
import com.syvavia.Stream.requests.RPCAction
import org.json.JSONObject
import java.util.concurrent.Callable

/** Asks the server for the network's company code. */
class CompanyCodeCallable : Callable<CompanyCodeCallable.CompanyCode> {

    class CompanyCode(val verificationCode: String)

    override fun call(): CompanyCode {
        val result = RxEkoStream.send(RPCAction.fromAction("network.getCompanyCode")).blockingGet()
        /**
         * Throws if the first result is not a JSON object or has no verificationCode key.
         */
        return CompanyCode((result.result1.get() as JSONObject).getString("verificationCode"))
    }
}
