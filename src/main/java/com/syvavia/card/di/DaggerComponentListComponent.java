/*
 * Wires ComponentFragment to a single presenter that lists components. The ComponentDataModule
 * factories supply local and remote stores to a ComponentRepository provider wrapped in
 * DoubleCheck. As a result, one repository is created on first use and reused for this component
 * instance, while GetAllComponentUseCase and the presenter are built fresh on every inject. The
 * constructor keeps the list module for presenter creation and calls initialize before the
 * component is handed out. The Builder requires both modules and supplies no defaults.
 */
package com.syvavia.card.di;

import com.syvavia.card.data.datastore.local.ComponentLocalDataStore;
import com.syvavia.card.data.datastore.remote.ComponentRemoteDataStore;
import com.syvavia.card.data.repository.kotlin.ComponentRepository;
import com.syvavia.card.domain.getallcomponent.GetAllComponentUseCase;
import com.syvavia.card.fragment.ComponentFragment;
import com.syvavia.card.fragment.ComponentFragment_MembersInjector;
import com.syvavia.card.presenter.ComponentListContract;
import com.syvavia.card.presenter.ComponentListModule;
import com.syvavia.card.presenter.ComponentListModule_ProvidePresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerComponentListComponent implements ComponentListComponent {
  // The only module kept after construction, because the presenter factory needs it on each
  // inject.
  private final ComponentListModule componentListModule;

  private Provider<ComponentLocalDataStore> provideLocalDataStoreProvider;

  private Provider<ComponentRemoteDataStore> provideRemoteDataStoreProvider;

  private Provider<ComponentRepository> provideRepositoryProvider;

  private DaggerComponentListComponent(ComponentDataModule componentDataModuleParam,
      ComponentListModule componentListModuleParam) {
    this.componentListModule = componentListModuleParam;
    initialize(componentDataModuleParam, componentListModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Each call wraps the cached repository in a new use case.
  private GetAllComponentUseCase getGetAllComponentUseCase() {
    return new GetAllComponentUseCase(provideRepositoryProvider.get());
  }

  // Built per inject call, so every injected fragment gets its own presenter and use case.
  private ComponentListContract.Presenter getPresenter() {
    return ComponentListModule_ProvidePresenterFactory.providePresenter(componentListModule, getGetAllComponentUseCase());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ComponentDataModule componentDataModuleParam,
      final ComponentListModule componentListModuleParam) {
    this.provideLocalDataStoreProvider = ComponentDataModule_ProvideLocalDataStoreFactory.create(componentDataModuleParam);
    this.provideRemoteDataStoreProvider = ComponentDataModule_ProvideRemoteDataStoreFactory.create(componentDataModuleParam);
    // DoubleCheck runs the repository factory at most once per component, on the first get(), and
    // returns that instance afterwards.
    this.provideRepositoryProvider = DoubleCheck.provider(ComponentDataModule_ProvideRepositoryFactory.create(componentDataModuleParam, provideLocalDataStoreProvider, provideRemoteDataStoreProvider));
  }

  @Override
  public void inject(ComponentFragment fragment) {
    injectComponentFragment(fragment);
  }

  private ComponentFragment injectComponentFragment(ComponentFragment instance) {
    ComponentFragment_MembersInjector.injectPresenter(instance, getPresenter());
    return instance;
  }

  public static final class Builder {
    private ComponentDataModule componentDataModule;

    private ComponentListModule componentListModule;

    private Builder() {
    }

    public Builder componentDataModule(ComponentDataModule componentDataModule) {
      // checkNotNull throws a NullPointerException at once on a null module.
      this.componentDataModule = Preconditions.checkNotNull(componentDataModule);
      return this;
    }

    public Builder componentListModule(ComponentListModule componentListModule) {
      this.componentListModule = Preconditions.checkNotNull(componentListModule);
      return this;
    }

    public ComponentListComponent build() {
      // A missing module makes build throw an IllegalStateException naming its class.
      Preconditions.checkBuilderRequirement(componentDataModule, ComponentDataModule.class);
      Preconditions.checkBuilderRequirement(componentListModule, ComponentListModule.class);
      return new DaggerComponentListComponent(componentDataModule, componentListModule);
    }
  }
}
