/*
 * Dagger component for the stage detail sheet: it needs a StageHistoryDetailDomainComponent and
 * fills StageDetailBottomSheetDialogFragment's use case through inject.
 */
package com.syvavia.workflow.presentation

import com.syvavia.workflow.domain.history.di.StageHistoryDetailDomainComponent
import com.syvavia.workflow.presentation.fragment.StageDetailBottomSheetDialogFragment
import dagger.Component

@Component(dependencies = [StageHistoryDetailDomainComponent::class])
interface WorkflowStageDetailActivityComponent {
    fun inject(fragment: StageDetailBottomSheetDialogFragment)
}
