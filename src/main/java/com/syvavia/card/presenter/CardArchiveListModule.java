/*
 * Dagger module for the archived-card list. It keeps the view passed to its constructor and
 * provides two presenters wired to that same view: a base list presenter and an archive-list
 * presenter. The base presenter receives a sort and filter option copied from the archive default
 * with its archived flag set.
 */
package com.syvavia.card.presenter;

import com.syvavia.card.domain.ArchiveAllCardsUseCase;
import com.syvavia.card.domain.ArchiveCardsUseCase;
import com.syvavia.card.domain.fetchcard.FetchCardUseCase;
import com.syvavia.card.domain.getallcard.GetAllCardUseCase;
import com.syvavia.card.domain.getunreadcount.GetCardUnreadCountUseCase;
import com.syvavia.card.model.CardSortFilterOption;

import dagger.Module;
import dagger.Provides;

@Module
public class CardArchiveListModule {
  private final CardListBaseContract.View view;

  public CardArchiveListModule(CardListBaseContract.View view) {
    this.view = view;
  }

  @Provides
  CardListBaseContract.Presenter provideCardListBasePresenter(GetAllCardUseCase getAllCard, FetchCardUseCase fetchCard, GetCardUnreadCountUseCase getUnreadCount) {
    return new CardListBasePresenter(view, archived(), getAllCard, fetchCard, getUnreadCount);
  }

  /**
   * Builds a new option from ARCHIVE_DEFAULT's filter and sort before setting the archived flag,
   * so the shared default object itself is never changed.
   */
  private static CardSortFilterOption archived() {
    CardSortFilterOption option = new CardSortFilterOption(CardSortFilterOption.ARCHIVE_DEFAULT.getCardQueryFilter(),
        CardSortFilterOption.ARCHIVE_DEFAULT.getCardQuerySort());
    option.setArchived(true);
    return option;
  }

  @Provides
  CardArchiveListContract.Presenter provideCardArchiveListPresenter(GetAllCardUseCase getAllCard, FetchCardUseCase fetchCard, GetCardUnreadCountUseCase getUnreadCount, ArchiveCardsUseCase archiveCards, ArchiveAllCardsUseCase archiveAllCards) {
    // Neither method has a scope annotation, so Dagger builds a new presenter every time one is
    // requested.
    return new CardArchiveListPresenter(view, getAllCard, fetchCard, getUnreadCount, archiveCards, archiveAllCards);
  }
}
