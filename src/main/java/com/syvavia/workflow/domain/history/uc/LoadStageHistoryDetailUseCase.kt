/*
 * Turns a stage request into a StageDetailModel. The history flag picks the request action,
 * RxEkoStream sends it with the workflow and stage ids, and map reads the first result as a JSON
 * object. Any exception thrown while parsing, including a failed cast, makes the returned Single
 * fail.
 */
package com.syvavia.workflow.domain.history.uc

import com.syvavia.Stream.RxEkoStream
import com.syvavia.Stream.requests.WorkflowRequestAction
import com.syvavia.extendsions.model.entity.stage.StageAssigneeModel
import com.syvavia.extendsions.model.entity.stage.StageDetailModel
import com.syvavia.extendsions.model.entity.stage.StageResponseModel
import io.reactivex.Single
import org.json.JSONObject

/** Loads one stage of a workflow from the server: the running stage, or a finished one from its history. */
class LoadStageHistoryDetailUseCase {

    fun execute(workflowId: String, stageId: String, history: Boolean): Single<StageDetailModel> =
        RxEkoStream.send(
            if (history) WorkflowRequestAction.GET_STAGE_HISTORY_DETAIL else WorkflowRequestAction.GET_STAGE_DETAIL,
            workflowId,
            stageId
        ).map { result ->
            val json = result.result1.get() as JSONObject
            // responses stays null, not an empty list, when the key is missing or is not an array.
            val responses = json.optJSONArray("responses")
            // label is null when the key is absent; description falls back to an empty string.
            StageDetailModel(
                json.optString("label").takeIf { json.has("label") },
                json.optString("description"),
                responses?.let { list ->
                    List(list.length()) { i ->
                        val response = list.getJSONObject(i)
                        // A missing assignee object gives a null assignee, and an absent _id, name
                        // or response becomes an empty string; an array element that is not an
                        // object throws JSONException.
                        val assignee = response.optJSONObject("assignee")
                        StageResponseModel(
                            assignee?.let { StageAssigneeModel(it.optString("_id"), it.optString("name")) },
                            response.optString("response")
                        )
                    }
                }
            )
        }
}
