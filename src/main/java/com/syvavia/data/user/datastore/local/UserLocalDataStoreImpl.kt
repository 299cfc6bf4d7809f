/*
 * Reads a user through its getter and saves one with User.createOrUpdate inside a Realm
 * transaction.
 */
package com.syvavia.data.user.datastore.local

import com.syvavia.App.RealmLogger
import com.syvavia.Models.User
import com.syvavia.Models.UserDB
import com.syvavia.eko.Utils.RealmUtil
import com.syvavia.realm.UserDBSingleGetter
import io.reactivex.Completable
import io.reactivex.Single
import org.json.JSONObject

/** Users in Realm. */
class UserLocalDataStoreImpl : UserLocalDataStore {

    /** The stored user, or User.ERROR when there is none. */
    override fun single(request: UserDBSingleGetter): Single<UserDB> = Single.fromCallable { request.get() ?: User.ERROR }

    override fun save(json: JSONObject): Completable = Completable.fromAction {
        // The write happens only when the Completable is subscribed, on the subscriber's thread.
        RealmUtil.executeTransaction(RealmLogger.getConfig()) { User.createOrUpdate(it, json) }
    }
}
