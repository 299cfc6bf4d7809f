/*
 * Dagger module for card data: it builds a new local and a new remote card store and joins them in
 * a CardRepository.
 */
package com.syvavia.card.di;

import com.syvavia.card.data.datastore.local.CardLocalDataStore;
import com.syvavia.card.data.datastore.local.CardLocalDataStoreImpl;
import com.syvavia.card.data.datastore.remote.CardRemoteDataStore;
import com.syvavia.card.data.datastore.remote.CardRemoteDataStoreImpl;
import com.syvavia.card.data.repository.kotlin.CardRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class CardDataModule {

  @Provides
  CardLocalDataStore provideLocalDataStore() {
    return new CardLocalDataStoreImpl();
  }

  @Provides
  CardRemoteDataStore provideRemoteDataStore() {
    return new CardRemoteDataStoreImpl();
  }

  /**
   * Unscoped, so every injection gets its own repository over newly built stores.
   */
  @Provides
  CardRepository provideRepository(CardLocalDataStore local, CardRemoteDataStore remote) {
    return new CardRepository(local, remote);
  }
}
