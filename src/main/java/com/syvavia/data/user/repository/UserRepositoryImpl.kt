/*
 * Reads users from the local store, and syncs by taking the remote store's first result and saving
 * it locally.
 */
package com.syvavia.data.user.repository

import com.syvavia.Models.UserDB
import com.syvavia.data.user.datastore.local.UserLocalDataStore
import com.syvavia.data.user.datastore.remote.UserRemoteDataStore
import com.syvavia.realm.UserDBSingleGetter
import io.reactivex.Completable
import io.reactivex.Single

class UserRepositoryImpl(
    private val localDataStore: UserLocalDataStore,
    private val remoteDataStore: UserRemoteDataStore
) : UserRepository {

    override fun single(request: UserDBSingleGetter): Single<UserDB> = localDataStore.single(request)

    override fun sync(userId: String): Completable =
        remoteDataStore.sync(userId).firstOrError().flatMapCompletable { localDataStore.save(it) }
}
