/*
 * Builds the request that changes a task's overall status. Without @JvmStatic, Java code calls it
 * through Companion.
 */
package com.syvavia.task.request.v2

import com.syvavia.Stream.requests.TaskRequestAction
import com.octo.android.robospice.request.SpiceRequest

class ChangeTaskOverallStatusRequest {
    companion object {
        fun create(taskId: String, status: String): SpiceRequest<Boolean> =
                TaskRequests.storing(TaskRequestAction.CHANGE_OVERALL_STATUS, taskId, status)
    }
}
