/*
 * Reads threads through the getter objects and writes them with Thread.createOrUpdate inside
 * transactions on RealmLogger's configuration. The Single and Completable results do their work
 * when subscribed, on the subscriber's thread.
 */
package com.syvavia.data.thread.datastore.local

import com.syvavia.App.RealmLogger
import com.syvavia.Models.Thread
import com.syvavia.Models.ThreadDB
import com.syvavia.eko.Utils.RealmUtil
import com.syvavia.realm.ThreadDBGetter
import com.syvavia.realm.ThreadDBSingleGetter
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import org.json.JSONArray
import org.json.JSONObject

/** Threads in Realm. */
class ThreadLocalDataStoreImpl : ThreadLocalDataStore {

  /** The stored thread, or Thread.ERROR when there is none. */
  override fun single(request: ThreadDBSingleGetter): Single<ThreadDB> = Single.fromCallable { request.get() ?: Thread.ERROR }

  override fun single(request: ThreadDBGetter): Single<List<ThreadDB>> = Single.fromCallable { request.get() }

  /**
   * Each emission of the getter's async results is sorted by the given field and direction. The
   * results stay bound to the caller's realm.
   */
  override fun managed(realm: Realm, request: ThreadDBGetter, sortBy: String, sortOption: Sort): Flowable<RealmResults<ThreadDB>> =
          request.getAsync(realm).map { it.sort(sortBy, sortOption) }

  override fun save(json: JSONObject): Completable = Completable.fromAction {
    RealmUtil.executeTransaction(RealmLogger.getConfig()) { Thread.createOrUpdate(it, json) }
  }

  override fun save(request: ThreadDBGetter, json: JSONArray): Completable = Completable.fromAction {
    // Every element of the array is written in one transaction; an empty array writes nothing.
    RealmUtil.executeTransaction(RealmLogger.getConfig()) { realm ->
      for (i in 0 until json.length()) Thread.createOrUpdate(realm, json.getJSONObject(i))
    }
  }

  /**
   * Deletion is left to the getter; no transaction is opened here.
   */
  override fun deleteAll(request: ThreadDBGetter): Completable = Completable.fromAction { request.delete() }
}
