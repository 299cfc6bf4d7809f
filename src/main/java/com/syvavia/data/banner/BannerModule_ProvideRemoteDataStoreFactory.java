/*
 * Obtains a BannerRemoteDataStore from the given BannerModule. If the module's provider returns
 * null, Preconditions throws with the fixed message instead of passing the null on.
 */
package com.syvavia.data.banner;

import com.syvavia.data.banner.datastore.BannerLocalDataStore;
import com.syvavia.data.banner.datastore.BannerRemoteDataStore;
import com.syvavia.data.banner.repository.BannerRepository;

import dagger.internal.Preconditions;

public final class BannerModule_ProvideRemoteDataStoreFactory {
  public static BannerRemoteDataStore provideRemoteDataStore(BannerModule instance) {
    return Preconditions.checkNotNull(instance.provideRemoteDataStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
