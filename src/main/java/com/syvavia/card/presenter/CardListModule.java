/*
 * Supplies both presenters for the main card list. Each is tied to the view passed to the
 * constructor and uses CardSortFilterOption.DEFAULT.
 */
package com.syvavia.card.presenter;

import com.syvavia.card.domain.ArchiveCardsUseCase;
import com.syvavia.card.domain.PinCardUseCase;
import com.syvavia.domain.user.getuser.GetUserUseCase;
import com.syvavia.card.domain.fetchcard.FetchCardUseCase;
import com.syvavia.card.domain.getallcard.GetAllCardUseCase;
import com.syvavia.card.domain.getunreadcount.GetCardUnreadCountUseCase;
import com.syvavia.card.model.CardSortFilterOption;

import dagger.Module;
import dagger.Provides;

@Module
public class CardListModule {
  private final CardListBaseContract.View view;

  public CardListModule(CardListBaseContract.View view) {
    this.view = view;
  }

  /**
   * Builds a plain list presenter with the DEFAULT option; it loads, counts and opens cards but
   * has no archive or pin actions.
   */
  @Provides
  CardListBaseContract.Presenter provideCardListBasePresenter(GetAllCardUseCase getAllCard, FetchCardUseCase fetchCard, GetCardUnreadCountUseCase getUnreadCount) {
    return new CardListBasePresenter(view, CardSortFilterOption.DEFAULT, getAllCard, fetchCard, getUnreadCount);
  }

  /**
   * The arguments are reordered to match CardListPresenter's constructor, which takes archiveCards
   * before pinCard.
   */
  @Provides
  CardListContract.Presenter provideCardListPresenter(GetAllCardUseCase getAllCard, FetchCardUseCase fetchCard, GetCardUnreadCountUseCase getUnreadCount, GetUserUseCase getUser, PinCardUseCase pinCard, ArchiveCardsUseCase archiveCards) {
    return new CardListPresenter(view, getAllCard, fetchCard, getUnreadCount, archiveCards, pinCard);
  }
}
