/*
 * Dagger component implementation that holds one StageHistoryDetailRoomModule and serves the stage
 * detail use case from it. It can be made only through Builder, by setting the module and then
 * calling build. Nothing is cached, so every loadStageHistoryDetailUseCase call runs the module's
 * provider again.
 */
package com.syvavia.workflow.domain.history.di;

import com.syvavia.workflow.domain.history.uc.LoadStageHistoryDetailUseCase;
import com.syvavia.workflow.model.history.impl.StageHistoryDetailRoomModule;

import dagger.internal.Preconditions;

public final class DaggerStageHistoryDetailDomainComponent implements StageHistoryDetailDomainComponent {
  private final StageHistoryDetailRoomModule stageHistoryDetailRoomModule;

  private DaggerStageHistoryDetailDomainComponent(StageHistoryDetailRoomModule stageHistoryDetailRoomModule) {
    this.stageHistoryDetailRoomModule = stageHistoryDetailRoomModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public LoadStageHistoryDetailUseCase loadStageHistoryDetailUseCase() {
    // A null from the provider throws NullPointerException with this message.
    return Preconditions.checkNotNull(stageHistoryDetailRoomModule.provideLoadStageHistoryDetailUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class Builder {
    private StageHistoryDetailRoomModule stageHistoryDetailRoomModule;

    private Builder() {
    }

    public Builder stageHistoryDetailRoomModule(StageHistoryDetailRoomModule stageHistoryDetailRoomModule) {
      // A null module is refused at once with NullPointerException.
      this.stageHistoryDetailRoomModule = Preconditions.checkNotNull(stageHistoryDetailRoomModule);
      return this;
    }

    public StageHistoryDetailDomainComponent build() {
      // Calling build before a module is set throws IllegalStateException.
      Preconditions.checkBuilderRequirement(stageHistoryDetailRoomModule, StageHistoryDetailRoomModule.class);
      return new DaggerStageHistoryDetailDomainComponent(stageHistoryDetailRoomModule);
    }
  }
}
