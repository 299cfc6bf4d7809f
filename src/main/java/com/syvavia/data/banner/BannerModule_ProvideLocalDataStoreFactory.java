/*
 * Obtains a BannerLocalDataStore from the given BannerModule. If the module's provider returns
 * null, Preconditions throws with the fixed message instead of passing the null on.
 */
package com.syvavia.data.banner;

import com.syvavia.data.banner.datastore.BannerLocalDataStore;
import com.syvavia.data.banner.datastore.BannerRemoteDataStore;
import com.syvavia.data.banner.repository.BannerRepository;

import dagger.internal.Preconditions;

public final class BannerModule_ProvideLocalDataStoreFactory {
  public static BannerLocalDataStore provideLocalDataStore(BannerModule instance) {
    return Preconditions.checkNotNull(instance.provideLocalDataStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
