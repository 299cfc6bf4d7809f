/*
 * Reuses the shared storing path from the v2 package to send a whole-task update as a JSON object
 * and store the answer.
 */
package com.syvavia.task.request.v3

import com.syvavia.Stream.requests.TaskRequestAction
import com.syvavia.task.model.v3.TaskV3Parameter
import com.syvavia.task.request.v2.TaskRequests
import com.octo.android.robospice.request.SpiceRequest

class UpdateTaskAllRequest {
    companion object {
        fun create(parameter: TaskV3Parameter): SpiceRequest<Boolean> =
                TaskRequests.storing(TaskRequestAction.UPDATE_ALL, TaskRequests.json(parameter))
    }
}
