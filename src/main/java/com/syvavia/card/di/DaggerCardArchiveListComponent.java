/*
 * Wires the archived-card list screen: it builds the card repository from a CardDataModule and
 * gives the fragment two presenters made by a CardArchiveListModule. The constructor runs
 * initialize before the component is returned, and every use-case getter depends on that, since
 * each reads provideRepositoryProvider. The repository provider is wrapped in DoubleCheck, so one
 * CardRepository is created on first use and shared by all use cases of this component instance.
 * Use cases and presenters, by contrast, are built anew on every call. Instances come only from
 * the Builder, which requires both modules.
 */
package com.syvavia.card.di;

import com.syvavia.card.data.datastore.local.CardLocalDataStore;
import com.syvavia.card.data.datastore.remote.CardRemoteDataStore;
import com.syvavia.card.data.repository.kotlin.CardRepository;
import com.syvavia.card.domain.ArchiveAllCardsUseCase;
import com.syvavia.card.domain.ArchiveCardsUseCase;
import com.syvavia.card.domain.fetchcard.FetchCardUseCase;
import com.syvavia.card.domain.getallcard.GetAllCardUseCase;
import com.syvavia.card.domain.getunreadcount.GetCardUnreadCountUseCase;
import com.syvavia.card.fragment.CardArchiveListFragment;
import com.syvavia.card.fragment.CardArchiveListFragment_MembersInjector;
import com.syvavia.card.fragment.CardListBaseFragment_MembersInjector;
import com.syvavia.card.presenter.CardArchiveListContract;
import com.syvavia.card.presenter.CardArchiveListModule;
import com.syvavia.card.presenter.CardArchiveListModule_ProvideCardArchiveListPresenterFactory;
import com.syvavia.card.presenter.CardArchiveListModule_ProvideCardListBasePresenterFactory;
import com.syvavia.card.presenter.CardListBaseContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerCardArchiveListComponent implements CardArchiveListComponent {
  // Kept for the presenter factories used at inject time; the data module is needed only while the
  // providers are set up.
  private final CardArchiveListModule cardArchiveListModule;

  private Provider<CardLocalDataStore> provideLocalDataStoreProvider;

  private Provider<CardRemoteDataStore> provideRemoteDataStoreProvider;

  private Provider<CardRepository> provideRepositoryProvider;

  private DaggerCardArchiveListComponent(CardDataModule cardDataModuleParam,
      CardArchiveListModule cardArchiveListModuleParam) {
    this.cardArchiveListModule = cardArchiveListModuleParam;
    initialize(cardDataModuleParam, cardArchiveListModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Builds a new use case on each call; during injection it runs twice, so the base and archive
  // presenters get separate GetAllCardUseCase objects backed by the same repository.
  private GetAllCardUseCase getGetAllCardUseCase() {
    return new GetAllCardUseCase(provideRepositoryProvider.get());
  }

  private FetchCardUseCase getFetchCardUseCase() {
    return new FetchCardUseCase(provideRepositoryProvider.get());
  }

  // Needs no repository, unlike the other use cases here.
  private GetCardUnreadCountUseCase getGetCardUnreadCountUseCase() {
    return new GetCardUnreadCountUseCase();
  }

  // Base list presenter, built from new get-all, fetch and unread-count use cases each time it is
  // called.
  private CardListBaseContract.Presenter getPresenter() {
    return CardArchiveListModule_ProvideCardListBasePresenterFactory.provideCardListBasePresenter(cardArchiveListModule, getGetAllCardUseCase(), getFetchCardUseCase(), getGetCardUnreadCountUseCase());
  }

  private ArchiveCardsUseCase getArchiveCardsUseCase() {
    return new ArchiveCardsUseCase(provideRepositoryProvider.get());
  }

  private ArchiveAllCardsUseCase getArchiveAllCardsUseCase() {
    return new ArchiveAllCardsUseCase(provideRepositoryProvider.get());
  }

  // Receives the three list use cases again, as fresh instances, plus the single-card and
  // all-cards archive use cases.
  private CardArchiveListContract.Presenter getCardArchiveListPresenter() {
    return CardArchiveListModule_ProvideCardArchiveListPresenterFactory.provideCardArchiveListPresenter(cardArchiveListModule, getGetAllCardUseCase(), getFetchCardUseCase(), getGetCardUnreadCountUseCase(), getArchiveCardsUseCase(), getArchiveAllCardsUseCase());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CardDataModule cardDataModuleParam,
      final CardArchiveListModule cardArchiveListModuleParam) {
    this.provideLocalDataStoreProvider = CardDataModule_ProvideLocalDataStoreFactory.create(cardDataModuleParam);
    this.provideRemoteDataStoreProvider = CardDataModule_ProvideRemoteDataStoreFactory.create(cardDataModuleParam);
    // DoubleCheck runs the repository factory at most once per component, on the first get(), and
    // returns that instance afterwards; the two data-store providers are handed to that factory
    // uncached.
    this.provideRepositoryProvider = DoubleCheck.provider(CardDataModule_ProvideRepositoryFactory.create(cardDataModuleParam, provideLocalDataStoreProvider, provideRemoteDataStoreProvider));
  }

  @Override
  public void inject(CardArchiveListFragment fragment) {
    injectCardArchiveListFragment(fragment);
  }

  private CardArchiveListFragment injectCardArchiveListFragment(CardArchiveListFragment instance) {
    // The base presenter is injected before the archive presenter, so the fragment ends up holding
    // two distinct presenter objects.
    CardListBaseFragment_MembersInjector.injectBasePresenter(instance, getPresenter());
    CardArchiveListFragment_MembersInjector.injectCardArchiveListPresenter(instance, getCardArchiveListPresenter());
    return instance;
  }

  public static final class Builder {
    private CardDataModule cardDataModule;

    private CardArchiveListModule cardArchiveListModule;

    private Builder() {
    }

    public Builder cardDataModule(CardDataModule cardDataModule) {
      // checkNotNull throws a NullPointerException right away on a null module.
      this.cardDataModule = Preconditions.checkNotNull(cardDataModule);
      return this;
    }

    public Builder cardArchiveListModule(CardArchiveListModule cardArchiveListModule) {
      this.cardArchiveListModule = Preconditions.checkNotNull(cardArchiveListModule);
      return this;
    }

    public CardArchiveListComponent build() {
      // Either module missing makes build throw an IllegalStateException naming its class, because
      // neither has a default.
      Preconditions.checkBuilderRequirement(cardDataModule, CardDataModule.class);
      Preconditions.checkBuilderRequirement(cardArchiveListModule, CardArchiveListModule.class);
      return new DaggerCardArchiveListComponent(cardDataModule, cardArchiveListModule);
    }
  }
}
