/*
 * Supplies a ComponentListPresenter for injection, bound to the view and card id given to the
 * module's constructor. Each provider call builds a new presenter.
 */
package com.syvavia.card.presenter;

import com.syvavia.card.domain.getallcomponent.GetAllComponentUseCase;

import dagger.Module;
import dagger.Provides;

@Module
public class ComponentListModule {
  private final ComponentListContract.View view;
  private final String cardId;

  public ComponentListModule(ComponentListContract.View view, String cardId) {
    this.view = view;
    this.cardId = cardId;
  }

  @Provides
  ComponentListContract.Presenter providePresenter(GetAllComponentUseCase useCase) {
    return new ComponentListPresenter(view, cardId, useCase);
  }
}
