/*
 * Forwards the group types and integer options to the repository's sync and returns its completion
 * signal.
 */
package com.syvavia.domain.group.multi

import com.syvavia.data.group.repository.GroupRepository
import io.reactivex.Completable

class GroupsSyncUC(private val repository: GroupRepository) {

    fun execute(types: Array<String>, options: Map<String, Int>): Completable = repository.sync(types, options)
}
