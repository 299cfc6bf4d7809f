package com.syvavia.data

import io.reactivex.Flowable
import org.json.JSONObject

/** A remote store that reads one entity by its id. */
interface UniqueRemoteDataStore {
    fun getById(id: String): Flowable<JSONObject>
}
