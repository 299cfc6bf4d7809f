/*
 * Dagger module for the user data layer. No provider carries a scope, so each injection gets a new
 * instance. The repository is built from whichever local and remote stores Dagger passes in.
 */
package com.syvavia.data.user.di;

import com.syvavia.data.user.datastore.local.UserLocalDataStore;
import com.syvavia.data.user.datastore.local.UserLocalDataStoreImpl;
import com.syvavia.data.user.datastore.remote.UserRemoteDataStore;
import com.syvavia.data.user.datastore.remote.UserRemoteDataStoreImpl;
import com.syvavia.data.user.repository.UserRepository;
import com.syvavia.data.user.repository.UserRepositoryImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class UserDataModule {

  @Provides
  UserLocalDataStore provideLocalDataStore() {
    return new UserLocalDataStoreImpl();
  }

  @Provides
  UserRemoteDataStore provideRemoteDataStore() {
    return new UserRemoteDataStoreImpl();
  }

  @Provides
  UserRepository provideRepository(UserLocalDataStore local, UserRemoteDataStore remote) {
    return new UserRepositoryImpl(local, remote);
  }
}
