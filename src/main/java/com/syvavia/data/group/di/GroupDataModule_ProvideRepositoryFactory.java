/*
 * Supplies GroupRepository on request. It holds the module and a Provider for each store. Each get
 * asks both providers for stores at that moment and hands them to the module's provideRepository.
 * The static helper rejects a null result with the fixed message, and create is a static way to
 * build the factory.
 */
package com.syvavia.data.group.di;

import com.syvavia.data.group.datastore.local.GroupLocalDataStore;
import com.syvavia.data.group.datastore.remote.GroupRemoteDataStore;
import com.syvavia.data.group.repository.GroupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupDataModule_ProvideRepositoryFactory implements Factory<GroupRepository> {
  private final GroupDataModule module;

  /**
   * Providers rather than stores, so each get obtains the stores again instead of reusing ones
   * captured at construction.
   */
  private final Provider<GroupLocalDataStore> localProvider;

  private final Provider<GroupRemoteDataStore> remoteProvider;

  public GroupDataModule_ProvideRepositoryFactory(GroupDataModule module,
      Provider<GroupLocalDataStore> localProvider, Provider<GroupRemoteDataStore> remoteProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public GroupRepository get() {
    // Asks for the local store, then the remote store, and passes both on. Nothing is cached, so
    // each call builds a new repository from whatever the providers give.
    return provideRepository(module, localProvider.get(), remoteProvider.get());
  }

  public static GroupDataModule_ProvideRepositoryFactory create(GroupDataModule module,
      Provider<GroupLocalDataStore> localProvider, Provider<GroupRemoteDataStore> remoteProvider) {
    return new GroupDataModule_ProvideRepositoryFactory(module, localProvider, remoteProvider);
  }

  /**
   * Can be called without a factory instance when both stores are already at hand.
   */
  public static GroupRepository provideRepository(GroupDataModule instance,
      GroupLocalDataStore local, GroupRemoteDataStore remote) {
    return Preconditions.checkNotNull(instance.provideRepository(local, remote), "Cannot return null from a non-@Nullable @Provides method");
  }
}
