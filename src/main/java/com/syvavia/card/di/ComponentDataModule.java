/*
 * Dagger module for component data: it builds a new local and a new remote component store and
 * joins them in a ComponentRepository.
 */
package com.syvavia.card.di;

import com.syvavia.card.data.datastore.local.ComponentLocalDataStore;
import com.syvavia.card.data.datastore.local.ComponentLocalDataStoreImpl;
import com.syvavia.card.data.datastore.remote.ComponentRemoteDataStore;
import com.syvavia.card.data.datastore.remote.ComponentRemoteDataStoreImpl;
import com.syvavia.card.data.repository.kotlin.ComponentRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class ComponentDataModule {

  @Provides
  ComponentLocalDataStore provideLocalDataStore() {
    return new ComponentLocalDataStoreImpl();
  }

  @Provides
  ComponentRemoteDataStore provideRemoteDataStore() {
    return new ComponentRemoteDataStoreImpl();
  }

  /**
   * Unscoped, so every injection gets its own repository over newly built stores.
   */
  @Provides
  ComponentRepository provideRepository(ComponentLocalDataStore local, ComponentRemoteDataStore remote) {
    return new ComponentRepository(local, remote);
  }
}
