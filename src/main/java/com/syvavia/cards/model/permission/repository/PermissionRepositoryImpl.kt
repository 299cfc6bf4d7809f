/*
 * Stores permission grants locally and answers permission checks from them. injectPermissionData
 * parses JSON into a Grant and inserts it. can reads the local copy; if that is empty, it fetches
 * from the CardApp client, injects the result and reads again, then applies CanPredicate. CardApp
 * must be initialised before can meets an empty store.
 */
package com.syvavia.cards.model.permission.repository

import com.syvavia.cards.extensions.deprecated.CardApp
import com.syvavia.cards.model.permission.entity.CardPermission
import com.syvavia.cards.model.permission.entity.Grant
import com.syvavia.cards.model.permission.model.Action
import com.syvavia.cards.model.permission.model.Attribute
import com.syvavia.cards.model.permission.model.Possession
import com.syvavia.cards.model.permission.model.Resource
import com.syvavia.cards.model.permission.model.Role
import com.syvavia.cards.model.permission.repository.datastore.local.PermissionLocalDataStore
import com.syvavia.cards.model.permission.repository.datastore.local.PermissionLocalDataStoreImpl
import com.syvavia.cards.model.permission.repository.datastore.remote.PermissionRemoteDataStore
import com.syvavia.cards.model.permission.repository.datastore.remote.PermissionRemoteDataStoreImpl
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class PermissionRepositoryImpl : PermissionRepository {

  private val localDataStore: PermissionLocalDataStore = PermissionLocalDataStoreImpl()

  private val remoteDataStore: PermissionRemoteDataStore = PermissionRemoteDataStoreImpl()

  override fun injectPermissionData(jsonObject: JsonObject): Completable {
    return localDataStore.insert(
      CardPermission().apply {
        // The anonymous TypeToken subclass captures Grant's full type so Gson can deserialize into
        // it.
        val type = object : TypeToken<Grant>() {}.type
        grant = Gson().fromJson(jsonObject.toString(), type)
      })
  }

  override fun removePermissionData(): Completable {
    return localDataStore.delete()
  }

  override fun can(
    role: Role,
    resource: Resource,
    action: Action,
    possession: Possession,
    attribute: Attribute?
  ): Single<Boolean> {
    return localDataStore.query()
        .switchIfEmpty(Maybe.defer {
          CardApp.get()
              .cardPermission()
              .flatMapCompletable { injectPermissionData(it) }
              .andThen(localDataStore.query())
        })
        .map(CanPredicate(role, resource, action, possession, attribute))
        .toSingle(false)
  }

  override fun grant(): Completable {
    return Completable.never()
  }

}
