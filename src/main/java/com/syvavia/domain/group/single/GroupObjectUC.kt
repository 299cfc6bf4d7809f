/*
 * Reads one group through the repository and blocks the calling thread until the single value
 * arrives.
 */
package com.syvavia.domain.group.single

import com.syvavia.Models.GroupDB
import com.syvavia.data.group.repository.GroupRepository
import com.syvavia.realm.GroupDBSingleGetter

class GroupObjectUC(private val repository: GroupRepository) {

    fun execute(getter: GroupDBSingleGetter): GroupDB = repository.single(getter).blockingGet()
}
