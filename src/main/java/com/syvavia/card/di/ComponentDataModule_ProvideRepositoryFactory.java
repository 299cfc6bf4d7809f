/*
 * Dagger factory serving ComponentRepository: get() pulls a store from each provider and passes
 * both to the module's provideRepository. With the providers from ComponentDataModule, each call
 * builds new stores and a new repository.
 */
package com.syvavia.card.di;

import com.syvavia.card.data.datastore.local.ComponentLocalDataStore;
import com.syvavia.card.data.datastore.remote.ComponentRemoteDataStore;
import com.syvavia.card.data.repository.kotlin.ComponentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComponentDataModule_ProvideRepositoryFactory implements Factory<ComponentRepository> {
  private final ComponentDataModule module;

  private final Provider<ComponentLocalDataStore> localProvider;

  private final Provider<ComponentRemoteDataStore> remoteProvider;

  public ComponentDataModule_ProvideRepositoryFactory(ComponentDataModule module,
      Provider<ComponentLocalDataStore> localProvider, Provider<ComponentRemoteDataStore> remoteProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public ComponentRepository get() {
    // The providers are asked on every get(), not once in the constructor, so repositories built
    // here share no store unless its provider shares it.
    return provideRepository(module, localProvider.get(), remoteProvider.get());
  }

  public static ComponentDataModule_ProvideRepositoryFactory create(ComponentDataModule module,
      Provider<ComponentLocalDataStore> localProvider, Provider<ComponentRemoteDataStore> remoteProvider) {
    return new ComponentDataModule_ProvideRepositoryFactory(module, localProvider, remoteProvider);
  }

  public static ComponentRepository provideRepository(ComponentDataModule instance,
      ComponentLocalDataStore local, ComponentRemoteDataStore remote) {
    // A null repository throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRepository(local, remote), "Cannot return null from a non-@Nullable @Provides method");
  }
}
