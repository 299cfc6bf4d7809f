/*
 * Sends the checkin.getDirectReportUsers RPC and parses result1 with Gson as a JSON array of
 * users. If result1 is absent, get() throws inside map, and the Single fails.
 */
package com.syvavia.checkin.repository.remote

import com.google.gson.Gson
import com.syvavia.Stream.RxEkoStream
import com.syvavia.Stream.requests.RPCAction
import com.syvavia.checkin.entity.CheckIODirectReportUser
import io.reactivex.Single

class CheckIORemoteDataStore {

    fun directReportUsers(): Single<List<CheckIODirectReportUser>> =
        RxEkoStream.send(RPCAction.fromAction("checkin.getDirectReportUsers"))
            .map { result ->
                Gson().fromJson(result.result1.get().toString(), Array<CheckIODirectReportUser>::class.java).toList()
            }
}
