/*
 * Builds RPC requests for contact actions and runs them through the RoboSpice manager, converting
 * the RxJava 1 observable it returns into an RxJava 2 Flowable. Active contacts go through
 * RxEkoStream instead and come back as a Single. Search replies are parsed into
 * SearchNetworkContactsResult with Gson.
 */
package com.syvavia.data.contact.datastore.remote

import com.anotherdev.android.robospice.RoboSpice
import com.syvavia.App.EkoSpiceManager
import com.syvavia.Stream.RxEkoStream
import com.syvavia.Stream.requests.UserRequestAction
import com.syvavia.data.request.RpcRequest
import com.syvavia.search.model.SearchNetworkContactsResult
import com.google.gson.Gson

import hu.akarnokd.rxjava.interop.RxJavaInterop

import io.reactivex.Flowable
import io.reactivex.Single

import org.json.JSONArray
import org.json.JSONObject

class ContactRemoteDataStoreImpl : ContactRemoteDataStore {

    override fun sync(startIndex: Int, limit: Int): Flowable<JSONArray> {
        val request = RpcRequest(UserRequestAction.GET_NETWORK_CONTACTS, JSONArray::class.java)
            .params(startIndex, limit)
            .cacheKey("network-contacts-$startIndex-$limit")
        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get()).execute(request))
    }

    override fun syncIndexes(): Flowable<JSONObject> {
        val request = RpcRequest(UserRequestAction.GET_NETWORK_CONTACT_LIST_INDEXES, JSONObject::class.java)
        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get()).execute(request))
    }

    override fun search(query: String, skip: Int, limit: Int): Flowable<SearchNetworkContactsResult> {
        val request = RpcRequest(UserRequestAction.SEARCH_NETWORK_CONTACTS, JSONObject::class.java)
            .params(query, mapOf("limit" to limit, "skip" to skip))
            .cacheKey("search-contacts-$query-$skip")
        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get()).execute(request)).map {
            // The JSONObject is turned back into text because Gson parses strings, not org.json
            // objects.
            Gson().fromJson<SearchNetworkContactsResult>(it.toString(), SearchNetworkContactsResult::class.java)
        }
    }

    override fun fetchActiveContacts(): Single<JSONObject> {
        // If result1 holds anything other than a JSONObject, the cast throws, and map turns that
        // into an error on the Single.
        return RxEkoStream.send(UserRequestAction.GET_ACTIVE_CONTACTS).map { it.result1.get() as JSONObject }
    }
}
