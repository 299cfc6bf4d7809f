/*
 * Dagger members injector for ComponentFragment. It keeps a provider for the presenter, and
 * injectMembers asks that provider for an instance and writes it into the fragment's
 * package-visible presenter field. The static injectPresenter lets the presenter be set directly
 * without a provider.
 */
package com.syvavia.card.fragment;

import com.syvavia.card.presenter.ComponentListContract;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ComponentFragment_MembersInjector implements MembersInjector<ComponentFragment> {
  private final Provider<ComponentListContract.Presenter> presenterProvider;

  public ComponentFragment_MembersInjector(Provider<ComponentListContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ComponentFragment> create(Provider<ComponentListContract.Presenter> presenterProvider) {
    return new ComponentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ComponentFragment instance) {
    // The provider is asked on every call, so whether each call gets a new presenter depends on
    // how that binding is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.syvavia.card.fragment.ComponentFragment.presenter")
  public static void injectPresenter(ComponentFragment instance, ComponentListContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
