/*
 * Dagger component contract: whatever holds it, such as the activity component, gets
 * LoadStageHistoryDetailUseCase through StageHistoryDetailRoomModule.
 */
package com.syvavia.workflow.domain.history.di

import com.syvavia.workflow.domain.history.uc.LoadStageHistoryDetailUseCase
import com.syvavia.workflow.model.history.impl.StageHistoryDetailRoomModule
import dagger.Component

@Component(modules = [StageHistoryDetailRoomModule::class])
interface StageHistoryDetailDomainComponent {
    fun loadStageHistoryDetailUseCase(): LoadStageHistoryDetailUseCase
}
