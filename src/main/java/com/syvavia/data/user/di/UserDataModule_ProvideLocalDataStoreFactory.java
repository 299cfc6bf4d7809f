/*
 * Wraps the user module's local store provider as a Dagger Factory. Each call to get calls the
 * static provideLocalDataStore, which calls the module and throws NullPointerException with the
 * message if it returns null. Each get therefore gives a new store.
 */
package com.syvavia.data.user.di;

import com.syvavia.data.user.datastore.local.UserLocalDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserDataModule_ProvideLocalDataStoreFactory implements Factory<UserLocalDataStore> {
  private final UserDataModule module;

  public UserDataModule_ProvideLocalDataStoreFactory(UserDataModule module) {
    this.module = module;
  }

  @Override
  public UserLocalDataStore get() {
    return provideLocalDataStore(module);
  }

  public static UserDataModule_ProvideLocalDataStoreFactory create(UserDataModule module) {
    return new UserDataModule_ProvideLocalDataStoreFactory(module);
  }

  public static UserLocalDataStore provideLocalDataStore(UserDataModule instance) {
    return Preconditions.checkNotNull(instance.provideLocalDataStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
