/*
 * Signs in through the remote store, then saves the answer: the account goes to the local store
 * and, once that completes, the token goes to the socket preferences. Reads of the account and the
 * network go straight to the local store.
 */
package com.syvavia.data.account.repository

import com.syvavia.App.Eko
import com.syvavia.Models.AccountDB
import com.syvavia.Models.NetworkDB
import com.syvavia.data.account.datastore.local.AccountLocalDataStoreImpl
import com.syvavia.data.account.datastore.remote.AccountRemoteDataStoreImpl
import com.syvavia.core.model.socket.SocketPreferenceStore
import com.syvavia.realm.AccountDBSingleGetter
import com.syvavia.realm.NetworkDBSingleGetter
import io.reactivex.Completable
import io.reactivex.Single
import org.json.JSONObject

class AccountRepositoryImpl(
    private val localDataStore: AccountLocalDataStoreImpl,
    private val remoteDataStore: AccountRemoteDataStoreImpl
) {

    fun account(getter: AccountDBSingleGetter): AccountDB = localDataStore.account(getter)

    fun network(getter: NetworkDBSingleGetter): NetworkDB = localDataStore.network(getter)

    fun login(username: String, password: String): Completable = store(remoteDataStore.login(username, password))

    fun loginWithCode(authCode: String, regionCode: String?): Completable = store(remoteDataStore.loginWithCode(authCode, regionCode))

    /**
     * The token is saved only after the account is stored; if saving fails, or the answer lacks
     * account or token, the Completable fails.
     */
    private fun store(answer: Single<JSONObject>): Completable =
        answer.flatMapCompletable { json ->
                localDataStore.save(json.getJSONObject("account"))
                    .doOnComplete { SocketPreferenceStore(Eko.get()).saveToken(json.getString("token")) }
            }
}
