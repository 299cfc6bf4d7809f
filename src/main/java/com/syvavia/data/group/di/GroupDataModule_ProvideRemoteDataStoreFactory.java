/*
 * Supplies GroupRemoteDataStore on request. It holds the module, and each get goes through the
 * static helper, which calls the module's provider and rejects a null result with the fixed
 * message. create is a static way to build the factory.
 */
package com.syvavia.data.group.di;

import com.syvavia.data.group.datastore.remote.GroupRemoteDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupDataModule_ProvideRemoteDataStoreFactory implements Factory<GroupRemoteDataStore> {
  private final GroupDataModule module;

  public GroupDataModule_ProvideRemoteDataStoreFactory(GroupDataModule module) {
    this.module = module;
  }

  @Override
  public GroupRemoteDataStore get() {
    // Nothing is cached, so each get returns whatever the module returns, which here is a new
    // store.
    return provideRemoteDataStore(module);
  }

  public static GroupDataModule_ProvideRemoteDataStoreFactory create(GroupDataModule module) {
    return new GroupDataModule_ProvideRemoteDataStoreFactory(module);
  }

  public static GroupRemoteDataStore provideRemoteDataStore(GroupDataModule instance) {
    return Preconditions.checkNotNull(instance.provideRemoteDataStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
