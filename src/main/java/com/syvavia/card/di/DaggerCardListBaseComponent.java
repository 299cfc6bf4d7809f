/*
 * Wires the base card list screen, giving CardListBaseFragment a single presenter made by
 * CardListBaseModule. Card data comes from the CardDataModule factories through a
 * DoubleCheck-wrapped repository provider, so the repository is created once on first use and then
 * shared. Each presenter request, by contrast, builds new get-all-card, fetch-card and
 * unread-count use cases. The constructor runs initialize before the component is returned, and
 * inject depends on that. The Builder refuses to build unless both modules are set.
 */
package com.syvavia.card.di;

import com.syvavia.card.data.datastore.local.CardLocalDataStore;
import com.syvavia.card.data.datastore.remote.CardRemoteDataStore;
import com.syvavia.card.data.repository.kotlin.CardRepository;
import com.syvavia.card.domain.fetchcard.FetchCardUseCase;
import com.syvavia.card.domain.getallcard.GetAllCardUseCase;
import com.syvavia.card.domain.getunreadcount.GetCardUnreadCountUseCase;
import com.syvavia.card.fragment.CardListBaseFragment;
import com.syvavia.card.fragment.CardListBaseFragment_MembersInjector;
import com.syvavia.card.presenter.CardListBaseContract;
import com.syvavia.card.presenter.CardListBaseModule;
import com.syvavia.card.presenter.CardListBaseModule_ProvidePresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerCardListBaseComponent implements CardListBaseComponent {
  // The only module kept after construction, because the presenter factory needs it on every
  // inject.
  private final CardListBaseModule cardListBaseModule;

  private Provider<CardLocalDataStore> provideLocalDataStoreProvider;

  private Provider<CardRemoteDataStore> provideRemoteDataStoreProvider;

  private Provider<CardRepository> provideRepositoryProvider;

  private DaggerCardListBaseComponent(CardDataModule cardDataModuleParam,
      CardListBaseModule cardListBaseModuleParam) {
    this.cardListBaseModule = cardListBaseModuleParam;
    initialize(cardDataModuleParam, cardListBaseModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Both card use cases read the same cached repository, so they see one shared data layer.
  private GetAllCardUseCase getGetAllCardUseCase() {
    return new GetAllCardUseCase(provideRepositoryProvider.get());
  }

  private FetchCardUseCase getFetchCardUseCase() {
    return new FetchCardUseCase(provideRepositoryProvider.get());
  }

  private GetCardUnreadCountUseCase getGetCardUnreadCountUseCase() {
    return new GetCardUnreadCountUseCase();
  }

  // Called once per inject, so injecting two fragments, or one fragment twice, gives each call its
  // own presenter.
  private CardListBaseContract.Presenter getPresenter() {
    return CardListBaseModule_ProvidePresenterFactory.providePresenter(cardListBaseModule, getGetAllCardUseCase(), getFetchCardUseCase(), getGetCardUnreadCountUseCase());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CardDataModule cardDataModuleParam,
      final CardListBaseModule cardListBaseModuleParam) {
    this.provideLocalDataStoreProvider = CardDataModule_ProvideLocalDataStoreFactory.create(cardDataModuleParam);
    this.provideRemoteDataStoreProvider = CardDataModule_ProvideRemoteDataStoreFactory.create(cardDataModuleParam);
    // DoubleCheck makes the repository factory run at most once per component and reuses the
    // result on every later get().
    this.provideRepositoryProvider = DoubleCheck.provider(CardDataModule_ProvideRepositoryFactory.create(cardDataModuleParam, provideLocalDataStoreProvider, provideRemoteDataStoreProvider));
  }

  @Override
  public void inject(CardListBaseFragment fragment) {
    injectCardListBaseFragment(fragment);
  }

  private CardListBaseFragment injectCardListBaseFragment(CardListBaseFragment instance) {
    // Only the base presenter is set here; this component offers no screen-specific presenter.
    CardListBaseFragment_MembersInjector.injectBasePresenter(instance, getPresenter());
    return instance;
  }

  public static final class Builder {
    private CardDataModule cardDataModule;

    private CardListBaseModule cardListBaseModule;

    private Builder() {
    }

    public Builder cardDataModule(CardDataModule cardDataModule) {
      this.cardDataModule = Preconditions.checkNotNull(cardDataModule);
      return this;
    }

    public Builder cardListBaseModule(CardListBaseModule cardListBaseModule) {
      this.cardListBaseModule = Preconditions.checkNotNull(cardListBaseModule);
      return this;
    }

    public CardListBaseComponent build() {
      // A missing module makes build throw an IllegalStateException naming its class.
      Preconditions.checkBuilderRequirement(cardDataModule, CardDataModule.class);
      Preconditions.checkBuilderRequirement(cardListBaseModule, CardListBaseModule.class);
      return new DaggerCardListBaseComponent(cardDataModule, cardListBaseModule);
    }
  }
}
