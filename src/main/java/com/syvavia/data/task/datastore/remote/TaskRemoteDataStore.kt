package com.syvavia.data.task.datastore.remote

import io.reactivex.Flowable

interface TaskRemoteDataStore {
  /**
   * Emits the server's unread task count.
   */
  fun getUnreadCount(): Flowable<Int>
}
