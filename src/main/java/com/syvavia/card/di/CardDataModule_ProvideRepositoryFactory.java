/*
 * Dagger factory serving CardRepository: get() pulls a store from each provider and passes both to
 * the module's provideRepository. With the providers from CardDataModule, each call builds new
 * stores and a new repository.
 */
package com.syvavia.card.di;

import com.syvavia.card.data.datastore.local.CardLocalDataStore;
import com.syvavia.card.data.datastore.remote.CardRemoteDataStore;
import com.syvavia.card.data.repository.kotlin.CardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardDataModule_ProvideRepositoryFactory implements Factory<CardRepository> {
  private final CardDataModule module;

  private final Provider<CardLocalDataStore> localProvider;

  private final Provider<CardRemoteDataStore> remoteProvider;

  public CardDataModule_ProvideRepositoryFactory(CardDataModule module,
      Provider<CardLocalDataStore> localProvider, Provider<CardRemoteDataStore> remoteProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public CardRepository get() {
    // The providers are asked on every get(), not once in the constructor, so repositories built
    // here share no store unless its provider shares it.
    return provideRepository(module, localProvider.get(), remoteProvider.get());
  }

  public static CardDataModule_ProvideRepositoryFactory create(CardDataModule module,
      Provider<CardLocalDataStore> localProvider, Provider<CardRemoteDataStore> remoteProvider) {
    return new CardDataModule_ProvideRepositoryFactory(module, localProvider, remoteProvider);
  }

  public static CardRepository provideRepository(CardDataModule instance,
      CardLocalDataStore local, CardRemoteDataStore remote) {
    // A null repository throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRepository(local, remote), "Cannot return null from a non-@Nullable @Provides method");
  }
}
