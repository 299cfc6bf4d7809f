/*
 * Contract for storing and reading threads. single gives plain results, while managed needs the
 * caller's Realm and returns live RealmResults bound to it. The caller must keep that Realm open
 * and use the results on its thread.
 */
package com.syvavia.data.thread.datastore.local

import com.syvavia.Models.ThreadDB
import com.syvavia.data.UniqueLocalDataStore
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

interface ThreadLocalDataStore : UniqueLocalDataStore<ThreadDB> {
  fun single(request: ThreadDBSingleGetter): Single<ThreadDB>
  fun single(request: ThreadDBGetter): Single<List<ThreadDB>>
  fun managed(realm: Realm, request: ThreadDBGetter, sortBy: String, sortOption: Sort): Flowable<RealmResults<ThreadDB>>
  fun save(json: JSONObject): Completable
  fun save(request: ThreadDBGetter, json: JSONArray): Completable
  fun deleteAll(request: ThreadDBGetter): Completable
}
