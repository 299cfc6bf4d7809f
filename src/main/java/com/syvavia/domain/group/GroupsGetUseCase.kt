/*
 * Passes a group query and its sort order to the repository and returns the repository's stream of
 * group lists.
 */
package com.syvavia.domain.group

import com.syvavia.Models.GroupDB
import com.syvavia.data.group.repository.GroupRepository
import io.reactivex.Flowable

class GroupsGetUseCase(private val repository: GroupRepository) {

    fun execute(request: GroupRequest): Flowable<List<GroupDB>> = repository.get(request)
}
