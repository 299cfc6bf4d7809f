/*
 * Wires the main card list screen, handing CardListFragment a base list presenter and a card list
 * presenter. The second presenter can also load a user and pin or archive cards. Card use cases
 * share one CardRepository, which DoubleCheck creates on first use from the CardDataModule
 * factories. The user side is not cached: each call to getUserRepository builds a new
 * UserRepository with new local and remote stores from UserDataModule. initialize runs in the
 * constructor before any inject, and the Builder requires the card modules but supplies a
 * UserDataModule when none is given.
 */
package com.syvavia.card.di;

import com.syvavia.card.data.datastore.local.CardLocalDataStore;
import com.syvavia.card.data.datastore.remote.CardRemoteDataStore;
import com.syvavia.card.data.repository.kotlin.CardRepository;
import com.syvavia.card.domain.ArchiveCardsUseCase;
import com.syvavia.card.domain.PinCardUseCase;
import com.syvavia.card.domain.fetchcard.FetchCardUseCase;
import com.syvavia.card.domain.getallcard.GetAllCardUseCase;
import com.syvavia.card.domain.getunreadcount.GetCardUnreadCountUseCase;
import com.syvavia.card.fragment.CardListBaseFragment_MembersInjector;
import com.syvavia.card.fragment.CardListFragment;
import com.syvavia.card.fragment.CardListFragment_MembersInjector;
import com.syvavia.card.presenter.CardListBaseContract;
import com.syvavia.card.presenter.CardListContract;
import com.syvavia.card.presenter.CardListModule;
import com.syvavia.card.presenter.CardListModule_ProvideCardListBasePresenterFactory;
import com.syvavia.card.presenter.CardListModule_ProvideCardListPresenterFactory;
import com.syvavia.data.user.di.UserDataModule;
import com.syvavia.data.user.di.UserDataModule_ProvideLocalDataStoreFactory;
import com.syvavia.data.user.di.UserDataModule_ProvideRemoteDataStoreFactory;
import com.syvavia.data.user.di.UserDataModule_ProvideRepositoryFactory;
import com.syvavia.data.user.repository.UserRepository;
import com.syvavia.domain.user.getuser.GetUserUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerCardListComponent implements CardListComponent {
  private final CardListModule cardListModule;

  // Kept because the user repository is put together from this module each time a card list
  // presenter is built.
  private final UserDataModule userDataModule;

  private Provider<CardLocalDataStore> provideLocalDataStoreProvider;

  private Provider<CardRemoteDataStore> provideRemoteDataStoreProvider;

  private Provider<CardRepository> provideRepositoryProvider;

  private DaggerCardListComponent(CardDataModule cardDataModuleParam,
      CardListModule cardListModuleParam, UserDataModule userDataModuleParam) {
    this.cardListModule = cardListModuleParam;
    this.userDataModule = userDataModuleParam;
    initialize(cardDataModuleParam, cardListModuleParam, userDataModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Every card use-case getter wraps the same cached repository, so reads and writes share one
  // repository instance.
  private GetAllCardUseCase getGetAllCardUseCase() {
    return new GetAllCardUseCase(provideRepositoryProvider.get());
  }

  private FetchCardUseCase getFetchCardUseCase() {
    return new FetchCardUseCase(provideRepositoryProvider.get());
  }

  private GetCardUnreadCountUseCase getGetCardUnreadCountUseCase() {
    return new GetCardUnreadCountUseCase();
  }

  private CardListBaseContract.Presenter getPresenter() {
    return CardListModule_ProvideCardListBasePresenterFactory.provideCardListBasePresenter(cardListModule, getGetAllCardUseCase(), getFetchCardUseCase(), getGetCardUnreadCountUseCase());
  }

  private UserRepository getUserRepository() {
    // The static provide methods are called directly rather than through providers, so nothing is
    // cached; each call yields a new repository and two new stores.
    return UserDataModule_ProvideRepositoryFactory.provideRepository(userDataModule, UserDataModule_ProvideLocalDataStoreFactory.provideLocalDataStore(userDataModule), UserDataModule_ProvideRemoteDataStoreFactory.provideRemoteDataStore(userDataModule));
  }

  private GetUserUseCase getGetUserUseCase() {
    return new GetUserUseCase(getUserRepository());
  }

  private PinCardUseCase getPinCardUseCase() {
    // Pinning and archiving write through the same cached repository that the list use cases read
    // from.
    return new PinCardUseCase(provideRepositoryProvider.get());
  }

  private ArchiveCardsUseCase getArchiveCardsUseCase() {
    return new ArchiveCardsUseCase(provideRepositoryProvider.get());
  }

  private CardListContract.Presenter getCardListPresenter() {
    // Takes six use cases; the three list ones are separate instances from those given to the base
    // presenter.
    return CardListModule_ProvideCardListPresenterFactory.provideCardListPresenter(cardListModule, getGetAllCardUseCase(), getFetchCardUseCase(), getGetCardUnreadCountUseCase(), getGetUserUseCase(), getPinCardUseCase(), getArchiveCardsUseCase());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CardDataModule cardDataModuleParam,
      final CardListModule cardListModuleParam, final UserDataModule userDataModuleParam) {
    this.provideLocalDataStoreProvider = CardDataModule_ProvideLocalDataStoreFactory.create(cardDataModuleParam);
    this.provideRemoteDataStoreProvider = CardDataModule_ProvideRemoteDataStoreFactory.create(cardDataModuleParam);
    // DoubleCheck runs the card repository factory at most once per component and returns that
    // instance on later calls.
    this.provideRepositoryProvider = DoubleCheck.provider(CardDataModule_ProvideRepositoryFactory.create(cardDataModuleParam, provideLocalDataStoreProvider, provideRemoteDataStoreProvider));
  }

  @Override
  public void inject(CardListFragment fragment) {
    injectCardListFragment(fragment);
  }

  private CardListFragment injectCardListFragment(CardListFragment instance) {
    // The base presenter is injected first, then the card list presenter, each built with its own
    // use-case objects.
    CardListBaseFragment_MembersInjector.injectBasePresenter(instance, getPresenter());
    CardListFragment_MembersInjector.injectCardListPresenter(instance, getCardListPresenter());
    return instance;
  }

  public static final class Builder {
    private CardDataModule cardDataModule;

    private CardListModule cardListModule;

    private UserDataModule userDataModule;

    private Builder() {
    }

    public Builder cardDataModule(CardDataModule cardDataModule) {
      // checkNotNull throws a NullPointerException at once on a null module.
      this.cardDataModule = Preconditions.checkNotNull(cardDataModule);
      return this;
    }

    public Builder cardListModule(CardListModule cardListModule) {
      this.cardListModule = Preconditions.checkNotNull(cardListModule);
      return this;
    }

    public Builder userDataModule(UserDataModule userDataModule) {
      this.userDataModule = Preconditions.checkNotNull(userDataModule);
      return this;
    }

    public CardListComponent build() {
      Preconditions.checkBuilderRequirement(cardDataModule, CardDataModule.class);
      Preconditions.checkBuilderRequirement(cardListModule, CardListModule.class);
      // Only UserDataModule is optional: a new one is made with its no-argument constructor when
      // the caller skipped it, while a missing card module makes build throw an
      // IllegalStateException.
      if (userDataModule == null) {
        this.userDataModule = new UserDataModule();
      }
      return new DaggerCardListComponent(cardDataModule, cardListModule, userDataModule);
    }
  }
}
