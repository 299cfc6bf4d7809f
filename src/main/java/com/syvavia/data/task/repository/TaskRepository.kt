/*
 * Contract the task features use: one stored task, a Completable that fetches the unread count,
 * and a stream of that count.
 */
package com.syvavia.data.task.repository

import com.syvavia.Models.TaskDB
import com.syvavia.realm.TaskDBSingleGetter
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface TaskRepository {
  fun single(request: TaskDBSingleGetter): Single<TaskDB>

  fun fetchUnreadCount(): Completable

  fun getUnreadCount(): Flowable<Int>
}
