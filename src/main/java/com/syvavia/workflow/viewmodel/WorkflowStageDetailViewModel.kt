/*
 * Holds no state: both methods call the use case the caller supplies, passing history false for
 * the current stage and true for a stage from the history.
 */
package com.syvavia.workflow.viewmodel

import androidx.lifecycle.ViewModel
import com.syvavia.extendsions.model.entity.stage.StageDetailModel
import com.syvavia.workflow.domain.history.uc.LoadStageHistoryDetailUseCase
import io.reactivex.Single

class WorkflowStageDetailViewModel : ViewModel() {

    fun loadStageDetail(workflowId: String, stageId: String, useCase: LoadStageHistoryDetailUseCase): Single<StageDetailModel> =
        useCase.execute(workflowId, stageId, false)

    fun loadHistoryStageDetail(workflowId: String, stageId: String, useCase: LoadStageHistoryDetailUseCase): Single<StageDetailModel> =
        useCase.execute(workflowId, stageId, true)
}
