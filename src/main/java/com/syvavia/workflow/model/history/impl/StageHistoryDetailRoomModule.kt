/*
 * Dagger module whose one provider returns a new LoadStageHistoryDetailUseCase on each call; the
 * domain component's builder needs an instance of it.
 */
package com.syvavia.workflow.model.history.impl

import android.content.Context
import com.syvavia.workflow.domain.history.uc.LoadStageHistoryDetailUseCase
import dagger.Module
import dagger.Provides

@Module
class StageHistoryDetailRoomModule(context: Context) {

    @Provides
    fun provideLoadStageHistoryDetailUseCase(): LoadStageHistoryDetailUseCase = LoadStageHistoryDetailUseCase()
}
