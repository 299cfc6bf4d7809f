/*
 * Sends GET_BANNERS and casts the first result to a JSONArray; any other type fails the Single.
 */
package com.syvavia.data.banner.datastore

import com.syvavia.Stream.RxEkoStream
import com.syvavia.Stream.requests.RequestAction
import io.reactivex.Single
import org.json.JSONArray

/** The server's banners. */
class BannerRemoteDataStore {

    fun get(): Single<JSONArray> = RxEkoStream.send(RequestAction.GET_BANNERS).map { it.result1.get() as JSONArray }
}
