/*
 * Hands a batch of last-seen updates to the group repository in one call and returns its
 * completion.
 */
package com.syvavia.domain.group

import com.syvavia.Models.UpdateLastSeenRequest
import com.syvavia.data.group.repository.GroupRepository
import io.reactivex.Completable

class UpdateGroupLastSeenUC(private val repository: GroupRepository) {

    fun execute(requestList: List<UpdateLastSeenRequest>): Completable = repository.updateLastSeen(requestList)
}
