/*
 * Passes the given local and remote stores to the module's provideRepository and returns its
 * result. A null result makes Preconditions throw with the fixed message.
 */
package com.syvavia.data.banner;

import com.syvavia.data.banner.datastore.BannerLocalDataStore;
import com.syvavia.data.banner.datastore.BannerRemoteDataStore;
import com.syvavia.data.banner.repository.BannerRepository;

import dagger.internal.Preconditions;

public final class BannerModule_ProvideRepositoryFactory {
  public static BannerRepository provideRepository(BannerModule instance, BannerLocalDataStore local, BannerRemoteDataStore remote) {
    return Preconditions.checkNotNull(instance.provideRepository(local, remote), "Cannot return null from a non-@Nullable @Provides method");
  }
}
