/*
 * Dagger factory serving CardLocalDataStore: get() asks the module each time, so each call yields
 * a new CardLocalDataStoreImpl.
 */
package com.syvavia.card.di;

import com.syvavia.card.data.datastore.local.CardLocalDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardDataModule_ProvideLocalDataStoreFactory implements Factory<CardLocalDataStore> {
  private final CardDataModule module;

  public CardDataModule_ProvideLocalDataStoreFactory(CardDataModule module) {
    this.module = module;
  }

  @Override
  public CardLocalDataStore get() {
    return provideLocalDataStore(module);
  }

  public static CardDataModule_ProvideLocalDataStoreFactory create(CardDataModule module) {
    return new CardDataModule_ProvideLocalDataStoreFactory(module);
  }

  /**
   * A null from the module throws NullPointerException with the message below, because the
   * provider is not marked nullable.
   */
  public static CardLocalDataStore provideLocalDataStore(CardDataModule instance) {
    return Preconditions.checkNotNull(instance.provideLocalDataStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
