/*
 * Wraps the user module's remote store provider as a Dagger Factory. Each call to get calls the
 * static provideRemoteDataStore, which calls the module and throws NullPointerException with the
 * message if it returns null. Each get therefore gives a new store.
 */
package com.syvavia.data.user.di;

import com.syvavia.data.user.datastore.remote.UserRemoteDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserDataModule_ProvideRemoteDataStoreFactory implements Factory<UserRemoteDataStore> {
  private final UserDataModule module;

  public UserDataModule_ProvideRemoteDataStoreFactory(UserDataModule module) {
    this.module = module;
  }

  @Override
  public UserRemoteDataStore get() {
    return provideRemoteDataStore(module);
  }

  public static UserDataModule_ProvideRemoteDataStoreFactory create(UserDataModule module) {
    return new UserDataModule_ProvideRemoteDataStoreFactory(module);
  }

  public static UserRemoteDataStore provideRemoteDataStore(UserDataModule instance) {
    return Preconditions.checkNotNull(instance.provideRemoteDataStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
