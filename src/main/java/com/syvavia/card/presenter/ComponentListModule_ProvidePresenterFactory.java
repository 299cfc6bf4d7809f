/*
 * Provides ComponentListModule's presenter on demand. get() pulls a use case from its provider on
 * each call and asks the module for a presenter, rejecting null.
 */
package com.syvavia.card.presenter;

import com.syvavia.card.domain.getallcomponent.GetAllComponentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComponentListModule_ProvidePresenterFactory implements Factory<ComponentListContract.Presenter> {
  private final ComponentListModule module;

  private final Provider<GetAllComponentUseCase> useCaseProvider;

  public ComponentListModule_ProvidePresenterFactory(ComponentListModule module,
      Provider<GetAllComponentUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ComponentListContract.Presenter get() {
    // The use case is fetched on each get() call, not at construction, so each presenter receives
    // whatever the provider returns at that moment.
    return providePresenter(module, useCaseProvider.get());
  }

  public static ComponentListModule_ProvidePresenterFactory create(ComponentListModule module,
      Provider<GetAllComponentUseCase> useCaseProvider) {
    return new ComponentListModule_ProvidePresenterFactory(module, useCaseProvider);
  }

  public static ComponentListContract.Presenter providePresenter(ComponentListModule module,
      GetAllComponentUseCase useCase) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(module.providePresenter(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
