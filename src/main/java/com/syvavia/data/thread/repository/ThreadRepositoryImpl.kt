package com.syvavia.data.thread.repository

import com.syvavia.Models.SharingInThreadResult
import com.syvavia.Models.ThreadDB
import com.syvavia.data.UniqueRepositoryImpl
import com.syvavia.data.thread.datastore.local.ThreadLocalDataStore
import com.syvavia.data.thread.datastore.remote.ThreadRemoteDataStore
import com.syvavia.realm.ThreadDBGetter
import com.syvavia.realm.ThreadDBSingleGetter

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

class ThreadRepositoryImpl(
        private val localDataStore: ThreadLocalDataStore,
        private val remoteDataStore: ThreadRemoteDataStore)
  : UniqueRepositoryImpl<ThreadDB>(localDataStore, remoteDataStore), ThreadRepository {

  override fun single(request: ThreadDBSingleGetter): Single<ThreadDB> {
    return localDataStore.single(request)
  }

  override fun single(request: ThreadDBGetter): Single<List<ThreadDB>> {
    return localDataStore.single(request)
  }

  override fun managed(realm: Realm,
                       request: ThreadDBGetter,
                       sortBy: String,
                       sortOption: Sort): Flowable<RealmResults<ThreadDB>> {
    return localDataStore.managed(realm, request, sortBy, sortOption)
  }

  override fun singleSynced(threadId: String): Single<ThreadDB> {
    // The local read starts only after sync completes, so it sees the saved server copy. A failed
    // sync skips the read.
    return sync(threadId).andThen(single(ThreadDBGetter.with()._idEqualTo(threadId)))
  }

  override fun sync(threadId: String): Completable {
    // Only the first emission is saved. An empty remote stream fails with NoSuchElementException.
    return remoteDataStore.getById(threadId)
            .firstOrError()
            .flatMapCompletable { localDataStore.save(it) }
  }

  override fun syncWithImagePreview(threadId: String, imagePreviewLength: Int): Completable {
    return remoteDataStore.getById(threadId, imagePreviewLength)
            .firstOrError()
            .flatMapCompletable { localDataStore.save(it) }
  }

  /**
   * The server's response to the delete is saved locally. No local row is removed here.
   */
  override fun deleteDiscoverThread(threadId: String): Completable {
    return remoteDataStore.deleteDiscoverThread(threadId)
            .firstOrError()
            .flatMapCompletable { localDataStore.save(it) }
  }

  override fun deleteAllDiscoverThreadLocal(threadDBGetter: ThreadDBGetter): Completable {
    return localDataStore.deleteAll(threadDBGetter)
  }

  override fun syncDiscoverThreads(threadDBGetter: ThreadDBGetter,
                                   queryParams: Map<String, String>,
                                   optionParams: Map<String, Any>,
                                   clearData: Boolean): Completable {
    return remoteDataStore.syncDiscoverThreads(queryParams, optionParams)
            .firstOrError()
            .flatMapCompletable {
              // The delete is chained before the save. Save waits for it, and its errors reach
              // this Completable.
              // The results are saved under the same threadDBGetter that was used for clearing.
              if (clearData) {
                localDataStore.deleteAll(threadDBGetter)
                        .andThen(localDataStore.save(threadDBGetter, it))
              } else {
                localDataStore.save(threadDBGetter, it)
              }
            }
  }

  override fun getThreadsForSharingIn(groupId: String, page: Int, limit: Int): Single<SharingInThreadResult> {
    return remoteDataStore.getThreadsForSharingIn(groupId, page, limit)
  }

  override fun markRead(threadId: String, messageId: String): Completable {
    return remoteDataStore.markRead(threadId, messageId)
  }
}
