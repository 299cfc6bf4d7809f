/*
 * Binds the group data interfaces to their implementations for Dagger. Each provider creates a new
 * instance. The repository is built from the local and remote stores that Dagger resolves through
 * the other two providers.
 */
package com.syvavia.data.group.di;

import com.syvavia.data.group.datastore.local.GroupLocalDataStore;
import com.syvavia.data.group.datastore.local.GroupLocalDataStoreImpl;
import com.syvavia.data.group.datastore.remote.GroupRemoteDataStore;
import com.syvavia.data.group.datastore.remote.GroupRemoteDataStoreImpl;
import com.syvavia.data.group.repository.GroupRepository;
import com.syvavia.data.group.repository.GroupRepositoryImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class GroupDataModule {

  @Provides
  GroupLocalDataStore provideLocalDataStore() {
    return new GroupLocalDataStoreImpl();
  }

  @Provides
  GroupRemoteDataStore provideRemoteDataStore() {
    return new GroupRemoteDataStoreImpl();
  }

  /**
   * Takes the interface types, so any binding for the two stores reaches the repository, not only
   * the implementations built above.
   */
  @Provides
  GroupRepository provideRepository(GroupLocalDataStore local, GroupRemoteDataStore remote) {
    return new GroupRepositoryImpl(local, remote);
  }
}
