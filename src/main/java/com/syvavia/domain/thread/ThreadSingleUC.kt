/*
 * Reads one thread through the repository, blocking the caller until the single lookup produces
 * its value.
 */
package com.syvavia.domain.thread

import com.syvavia.Models.ThreadDB
import com.syvavia.data.thread.repository.ThreadRepository
import com.syvavia.realm.ThreadDBSingleGetter

class ThreadSingleUC(private val repository: ThreadRepository) {

  fun execute(getter: ThreadDBSingleGetter): ThreadDB = repository.single(getter).blockingGet()
}
