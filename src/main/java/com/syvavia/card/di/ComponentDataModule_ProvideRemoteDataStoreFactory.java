/*
 * Dagger factory serving ComponentRemoteDataStore: get() asks the module each time, so each call
 * yields a new ComponentRemoteDataStoreImpl.
 */
package com.syvavia.card.di;

import com.syvavia.card.data.datastore.remote.ComponentRemoteDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentDataModule_ProvideRemoteDataStoreFactory implements Factory<ComponentRemoteDataStore> {
  private final ComponentDataModule module;

  public ComponentDataModule_ProvideRemoteDataStoreFactory(ComponentDataModule module) {
    this.module = module;
  }

  @Override
  public ComponentRemoteDataStore get() {
    return provideRemoteDataStore(module);
  }

  public static ComponentDataModule_ProvideRemoteDataStoreFactory create(ComponentDataModule module) {
    return new ComponentDataModule_ProvideRemoteDataStoreFactory(module);
  }

  /**
   * A null from the module throws NullPointerException with the message below, because the
   * provider is not marked nullable.
   */
  public static ComponentRemoteDataStore provideRemoteDataStore(ComponentDataModule instance) {
    return Preconditions.checkNotNull(instance.provideRemoteDataStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
