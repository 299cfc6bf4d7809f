/*
 * Reacts to twelve taskv2 events by fetching the task named by the result's _id again, instead of
 * applying the event data locally. Only the first emission of Task.get, or its error, is used.
 */
package com.syvavia.network.s.consumer.task

import com.syvavia.App.EkoSpiceManager
import com.syvavia.core.service.rxsocket.TempLiveEventData
import com.syvavia.task.model.v2.Task

import com.syvavia.rx.ErrorConsumer
import timber.log.Timber

class UpdateTaskConsumer : TaskActionConsumer() {

    override fun channels(): List<String> {
            return listOf("taskv2.create", "taskv2.delete", "taskv2.addAttachments", "taskv2.deleteAttachments",
                "taskv2.addChecklistItem","taskv2.deleteChecklistItem", "taskv2.updateChecklistItem","taskv2.editLabels",
                "taskv2.update","taskv2.addAssignees","taskv2.createComment","taskv2.updateAll")
    }

    override fun consume(message: TempLiveEventData) {
        if (message.hasResults()) {
            val result = message.jsonResult()
            // Results without an _id are dropped silently. Only a missing result is logged.
            if(result.has("_id")) {
                val taskId = result.optString("_id")
                // firstOrError emits an error if the source completes without emitting, and
                // ErrorConsumer receives that error.
                Task.get(EkoSpiceManager.get(), taskId).firstOrError().subscribe({}, ErrorConsumer())
            }
        } else {
            Timber.e("UpdateTaskConsumer no results")
        }
    }

}
