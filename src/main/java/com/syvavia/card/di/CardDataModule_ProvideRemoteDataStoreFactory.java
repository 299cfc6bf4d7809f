/*
 * Dagger factory serving CardRemoteDataStore: get() asks the module each time, so each call yields
 * a new CardRemoteDataStoreImpl.
 */
package com.syvavia.card.di;

import com.syvavia.card.data.datastore.remote.CardRemoteDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardDataModule_ProvideRemoteDataStoreFactory implements Factory<CardRemoteDataStore> {
  private final CardDataModule module;

  public CardDataModule_ProvideRemoteDataStoreFactory(CardDataModule module) {
    this.module = module;
  }

  @Override
  public CardRemoteDataStore get() {
    return provideRemoteDataStore(module);
  }

  public static CardDataModule_ProvideRemoteDataStoreFactory create(CardDataModule module) {
    return new CardDataModule_ProvideRemoteDataStoreFactory(module);
  }

  /**
   * A null from the module throws NullPointerException with the message below, because the
   * provider is not marked nullable.
   */
  public static CardRemoteDataStore provideRemoteDataStore(CardDataModule instance) {
    return Preconditions.checkNotNull(instance.provideRemoteDataStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
