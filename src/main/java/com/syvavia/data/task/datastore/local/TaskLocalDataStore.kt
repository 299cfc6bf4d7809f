/*
 * Contract for reading one stored task and for storing and observing the task unread count.
 */
package com.syvavia.data.task.datastore.local

import com.syvavia.Models.TaskDB
import com.syvavia.realm.TaskDBSingleGetter
import io.reactivex.Flowable
import io.reactivex.Single

interface TaskLocalDataStore {
  fun single(request: TaskDBSingleGetter): Single<TaskDB>

  fun saveUnreadCount(count: Int)

  fun getUnreadCount(): Flowable<Int>
}
