/*
 * Dagger factory serving ComponentLocalDataStore: get() asks the module each time, so each call
 * yields a new ComponentLocalDataStoreImpl.
 */
package com.syvavia.card.di;

import com.syvavia.card.data.datastore.local.ComponentLocalDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentDataModule_ProvideLocalDataStoreFactory implements Factory<ComponentLocalDataStore> {
  private final ComponentDataModule module;

  public ComponentDataModule_ProvideLocalDataStoreFactory(ComponentDataModule module) {
    this.module = module;
  }

  @Override
  public ComponentLocalDataStore get() {
    return provideLocalDataStore(module);
  }

  public static ComponentDataModule_ProvideLocalDataStoreFactory create(ComponentDataModule module) {
    return new ComponentDataModule_ProvideLocalDataStoreFactory(module);
  }

  /**
   * A null from the module throws NullPointerException with the message below, because the
   * provider is not marked nullable.
   */
  public static ComponentLocalDataStore provideLocalDataStore(ComponentDataModule instance) {
    return Preconditions.checkNotNull(instance.provideLocalDataStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
