/*
 * Realm store for tasks. It reads one task through its getter and keeps the unread count in a
 * single TaskUnReadCountDB row whose _id is Task.TASK_UNREAD_ID.
 */
package com.syvavia.data.task.datastore.local

import com.syvavia.App.RealmLogger
import com.syvavia.Models.TaskDB
import com.syvavia.Models.TaskUnReadCountDB
import com.syvavia.eko.Utils.RealmUtil
import com.syvavia.realm.TaskDBSingleGetter
import com.syvavia.task.model.v2.Task
import io.reactivex.Flowable
import io.reactivex.Single
import org.json.JSONObject

class TaskLocalDataStoreImpl : TaskLocalDataStore {

  /** The stored task, or Task.ERROR when there is none. */
  override fun single(request: TaskDBSingleGetter): Single<TaskDB> = Single.fromCallable { request.get() ?: Task.ERROR }

  override fun saveUnreadCount(count: Int) {
    // Runs at once on the caller's thread, not through a Completable.
    RealmUtil.executeTransaction(RealmLogger.getConfig()) { realm ->
      realm.createOrUpdateObjectFromJson(TaskUnReadCountDB::class.java, JSONObject().put("_id", Task.TASK_UNREAD_ID).put("count", count))
    }
  }

  override fun getUnreadCount(): Flowable<Int> {
    // The async query emits again as the row changes. Before any save there is no row, so the map
    // gives 0.
    return RealmLogger.getInstance().where(TaskUnReadCountDB::class.java).equalTo("_id", Task.TASK_UNREAD_ID).findAllAsync().asFlowable()
            .map { rows -> rows.firstOrNull()?.count ?: 0 }
  }
}
