package com.syvavia.data.account.repository

import com.syvavia.Models.AccountDB
import com.syvavia.Models.NetworkDB
import com.syvavia.data.account.datastore.local.AccountLocalDataStoreImpl
import com.syvavia.data.account.datastore.remote.AccountRemoteDataStoreImpl
import com.syvavia.realm.AccountDBSingleGetter
import com.syvavia.realm.NetworkDBSingleGetter
import io.reactivex.Completable

class AccountRepositoryImpl(
    private val localDataStore: AccountLocalDataStoreImpl,
    private val remoteDataStore: AccountRemoteDataStoreImpl
) {

    fun account(getter: AccountDBSingleGetter): AccountDB = localDataStore.account(getter)

    fun network(getter: NetworkDBSingleGetter): NetworkDB = localDataStore.network(getter)

    fun login(username: String, password: String): Completable =
        remoteDataStore.login(username, password)
            .flatMapCompletable { json -> localDataStore.save(json.getJSONObject("account")) }
}
