/*
 * Declares the remote contact operations: paged sync, index sync, paged search and an
 * active-contact fetch, each returned as an RxJava stream.
 */
package com.syvavia.data.contact.datastore.remote

import com.syvavia.search.model.SearchNetworkContactsResult

import io.reactivex.Flowable
import io.reactivex.Single

import org.json.JSONArray
import org.json.JSONObject

interface ContactRemoteDataStore {
    fun sync(startIndex: Int, limit: Int): Flowable<JSONArray>

    fun syncIndexes(): Flowable<JSONObject>

    fun search(query: String, skip: Int, limit: Int): Flowable<SearchNetworkContactsResult>

    fun fetchActiveContacts(): Single<JSONObject>
}
