/*
 * Builds a request for the group update action; params is overridden only so chained calls keep
 * returning UpdateGroupRequest rather than the base request type.
 */
package com.syvavia.Group.request

import com.syvavia.Stream.requests.GroupRequestAction
import com.syvavia.network.request.ResultRequest

/** Changes the given fields of a group. */
class UpdateGroupRequest private constructor() : ResultRequest(GroupRequestAction.UPDATE) {
    override fun params(vararg params: Any?): UpdateGroupRequest = apply { super.params(*params) }

    companion object {
        fun create(id: String) = UpdateGroupRequest()
    }
}
