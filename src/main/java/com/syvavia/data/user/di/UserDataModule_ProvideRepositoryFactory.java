/*
 * Wraps the user module's repository provider as a Dagger Factory that holds the module and the
 * providers of the local and remote stores. Each get first asks both providers for a store, then
 * passes the stores to the module. A null result from the module throws NullPointerException with
 * the message.
 */
package com.syvavia.data.user.di;

import com.syvavia.data.user.datastore.local.UserLocalDataStore;
import com.syvavia.data.user.datastore.remote.UserRemoteDataStore;
import com.syvavia.data.user.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDataModule_ProvideRepositoryFactory implements Factory<UserRepository> {
  private final UserDataModule module;

  private final Provider<UserLocalDataStore> localProvider;

  private final Provider<UserRemoteDataStore> remoteProvider;

  public UserDataModule_ProvideRepositoryFactory(UserDataModule module,
      Provider<UserLocalDataStore> localProvider, Provider<UserRemoteDataStore> remoteProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public UserRepository get() {
    // The stores are fetched on every get, so each repository receives whatever instances those
    // providers return at that moment.
    return provideRepository(module, localProvider.get(), remoteProvider.get());
  }

  public static UserDataModule_ProvideRepositoryFactory create(UserDataModule module,
      Provider<UserLocalDataStore> localProvider, Provider<UserRemoteDataStore> remoteProvider) {
    return new UserDataModule_ProvideRepositoryFactory(module, localProvider, remoteProvider);
  }

  public static UserRepository provideRepository(UserDataModule instance,
      UserLocalDataStore local, UserRemoteDataStore remote) {
    return Preconditions.checkNotNull(instance.provideRepository(local, remote), "Cannot return null from a non-@Nullable @Provides method");
  }
}
