/*
 * Contract for reading one stored user and for saving a user from its JSON.
 */
package com.syvavia.data.user.datastore.local

import com.syvavia.Models.UserDB
import com.syvavia.realm.UserDBSingleGetter
import io.reactivex.Completable
import io.reactivex.Single
import org.json.JSONObject

interface UserLocalDataStore {
    fun single(request: UserDBSingleGetter): Single<UserDB>
    fun save(json: JSONObject): Completable
}
