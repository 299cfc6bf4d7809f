/*
 * Answers every lookup by id with an empty Flowable, which completes without emitting.
 */
package com.syvavia.card.data.datastore.remote

import io.reactivex.Flowable
import org.json.JSONObject

class ComponentRemoteDataStoreImpl : ComponentRemoteDataStore {

    override fun getById(id: String): Flowable<JSONObject> {
        return Flowable.empty()
    }
}
