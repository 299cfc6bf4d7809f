/*
 * Open base implementation of UniqueRepository, built from a local and a remote store.
 */
package com.syvavia.data

open class UniqueRepositoryImpl<T>(
    localDataStore: UniqueLocalDataStore<T>,
    remoteDataStore: UniqueRemoteDataStore
) : UniqueRepository<T>
