/*
 * Dagger implementation of the stage detail screen's component. It takes no modules, only a
 * StageHistoryDetailDomainComponent, and forwards to it. inject asks that component for a use case
 * and hands it to the fragment's setter. With DaggerStageHistoryDetailDomainComponent as the
 * dependency, each injected fragment gets a new instance built by StageHistoryDetailRoomModule.
 */
package com.syvavia.workflow.presentation;

import com.syvavia.workflow.domain.history.di.StageHistoryDetailDomainComponent;
import com.syvavia.workflow.presentation.fragment.StageDetailBottomSheetDialogFragment;

import dagger.internal.Preconditions;

public final class DaggerWorkflowStageDetailActivityComponent implements WorkflowStageDetailActivityComponent {
  private final StageHistoryDetailDomainComponent stageHistoryDetailDomainComponent;

  private DaggerWorkflowStageDetailActivityComponent(StageHistoryDetailDomainComponent stageHistoryDetailDomainComponent) {
    this.stageHistoryDetailDomainComponent = stageHistoryDetailDomainComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(StageDetailBottomSheetDialogFragment fragment) {
    // A null from the dependency throws NullPointerException before the fragment is touched.
    fragment.setLoadStageHistoryDetailUseCase(Preconditions.checkNotNull(stageHistoryDetailDomainComponent.loadStageHistoryDetailUseCase(), "Cannot return null from a non-@Nullable component method"));
  }

  public static final class Builder {
    private StageHistoryDetailDomainComponent stageHistoryDetailDomainComponent;

    private Builder() {
    }

    public Builder stageHistoryDetailDomainComponent(StageHistoryDetailDomainComponent stageHistoryDetailDomainComponent) {
      // A null dependency is refused at once with NullPointerException.
      this.stageHistoryDetailDomainComponent = Preconditions.checkNotNull(stageHistoryDetailDomainComponent);
      return this;
    }

    public WorkflowStageDetailActivityComponent build() {
      // Calling build before the dependency is set throws IllegalStateException.
      Preconditions.checkBuilderRequirement(stageHistoryDetailDomainComponent, StageHistoryDetailDomainComponent.class);
      return new DaggerWorkflowStageDetailActivityComponent(stageHistoryDetailDomainComponent);
    }
  }
}
