/*
 * Reads one task through the repository, blocking the calling thread until its single value is
 * returned.
 */
package com.syvavia.domain.task

import com.syvavia.Models.TaskDB
import com.syvavia.data.task.repository.TaskRepository
import com.syvavia.realm.TaskDBSingleGetter

class TaskObjectUC(private val repository: TaskRepository) {

  fun execute(getter: TaskDBSingleGetter): TaskDB = repository.single(getter).blockingGet()
}
