/*
 * Contract over threads for the app's features. The local reads match ThreadLocalDataStore,
 * including managed, which returns live results bound to the caller's Realm. The other methods
 * cover syncing, the discover list, sharing and read marks; they take thread ids or query maps and
 * return a Completable or a Single.
 */
package com.syvavia.data.thread.repository

import com.syvavia.Models.SharingInThreadResult
import com.syvavia.Models.ThreadDB
import com.syvavia.data.UniqueRepository
import com.syvavia.realm.ThreadDBGetter
import com.syvavia.realm.ThreadDBSingleGetter
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

interface ThreadRepository : UniqueRepository<ThreadDB> {
  fun single(request: ThreadDBSingleGetter): Single<ThreadDB>
  fun single(request: ThreadDBGetter): Single<List<ThreadDB>>
  fun managed(realm: Realm, request: ThreadDBGetter, sortBy: String, sortOption: Sort): Flowable<RealmResults<ThreadDB>>
  fun singleSynced(threadId: String): Single<ThreadDB>
  fun sync(threadId: String): Completable
  fun syncWithImagePreview(threadId: String, imagePreviewLength: Int): Completable
  fun deleteDiscoverThread(threadId: String): Completable
  fun deleteAllDiscoverThreadLocal(threadDBGetter: ThreadDBGetter): Completable
  fun syncDiscoverThreads(threadDBGetter: ThreadDBGetter, queryParams: Map<String, String>, optionParams: Map<String, Any>, clearData: Boolean): Completable
  /**
   * page and limit select one page of threads for the given group.
   */
  fun getThreadsForSharingIn(groupId: String, page: Int, limit: Int): Single<SharingInThreadResult>
  fun markRead(threadId: String, messageId: String): Completable
}
