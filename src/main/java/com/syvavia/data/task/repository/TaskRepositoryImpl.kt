package com.syvavia.data.task.repository

import com.syvavia.Models.TaskDB
import com.syvavia.data.task.datastore.local.TaskLocalDataStore
import com.syvavia.data.task.datastore.remote.TaskRemoteDataStore
import com.syvavia.realm.TaskDBSingleGetter

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

class TaskRepositoryImpl(
        private val localDataStore: TaskLocalDataStore,
        private val remoteDataStore: TaskRemoteDataStore) : TaskRepository {

  override fun single(request: TaskDBSingleGetter): Single<TaskDB> {
    return localDataStore.single(request)
  }

  /**
   * Each remote count is written to the local store. The values are then dropped, so only
   * completion or error reaches the caller.
   */
  override fun fetchUnreadCount(): Completable {
    return remoteDataStore.getUnreadCount()
            .map { localDataStore.saveUnreadCount(it) }
            .ignoreElements()
  }

  /**
   * Reads the stored count only. Call fetchUnreadCount to refresh it from the server.
   */
  override fun getUnreadCount(): Flowable<Int> {
    return localDataStore.getUnreadCount()
  }
}
