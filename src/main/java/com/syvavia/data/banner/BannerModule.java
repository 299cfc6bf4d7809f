/*
 * Provides the banner data layer to Dagger. Each call builds a new local and remote store, and the
 * repository is built from both.
 */
package com.syvavia.data.banner;

import com.syvavia.data.banner.datastore.BannerLocalDataStore;
import com.syvavia.data.banner.datastore.BannerRemoteDataStore;
import com.syvavia.data.banner.repository.BannerRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class BannerModule {

  @Provides
  BannerLocalDataStore provideLocalDataStore() {
    return new BannerLocalDataStore();
  }

  @Provides
  BannerRemoteDataStore provideRemoteDataStore() {
    return new BannerRemoteDataStore();
  }

  /**
   * Dagger fills both parameters through the two providers above, so the repository gets stores
   * created by this module.
   */
  @Provides
  BannerRepository provideRepository(BannerLocalDataStore local, BannerRemoteDataStore remote) {
    return new BannerRepository(local, remote);
  }
}
