/*
 * Supplies GroupLocalDataStore on request. It holds the module, and each get goes through the
 * static helper, which calls the module's provider and rejects a null result with the fixed
 * message. create is a static way to build the factory.
 */
package com.syvavia.data.group.di;

import com.syvavia.data.group.datastore.local.GroupLocalDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupDataModule_ProvideLocalDataStoreFactory implements Factory<GroupLocalDataStore> {
  private final GroupDataModule module;

  public GroupDataModule_ProvideLocalDataStoreFactory(GroupDataModule module) {
    this.module = module;
  }

  @Override
  public GroupLocalDataStore get() {
    // Nothing is cached, so each get returns whatever the module returns, which here is a new
    // store.
    return provideLocalDataStore(module);
  }

  public static GroupDataModule_ProvideLocalDataStoreFactory create(GroupDataModule module) {
    return new GroupDataModule_ProvideLocalDataStoreFactory(module);
  }

  public static GroupLocalDataStore provideLocalDataStore(GroupDataModule instance) {
    return Preconditions.checkNotNull(instance.provideLocalDataStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
