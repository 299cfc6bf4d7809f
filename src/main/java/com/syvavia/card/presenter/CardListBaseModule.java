/*
 * Supplies a CardListBasePresenter for injection, bound to the view and sort/filter option given
 * when the module is built. Each provider call creates a new presenter that shares those two
 * values.
 */
package com.syvavia.card.presenter;

import com.syvavia.card.domain.fetchcard.FetchCardUseCase;
import com.syvavia.card.domain.getallcard.GetAllCardUseCase;
import com.syvavia.card.domain.getunreadcount.GetCardUnreadCountUseCase;
import com.syvavia.card.model.CardSortFilterOption;

import dagger.Module;
import dagger.Provides;

@Module
public class CardListBaseModule {
  private final CardListBaseContract.View view;
  private final CardSortFilterOption option;

  public CardListBaseModule(CardListBaseContract.View view, CardSortFilterOption option) {
    this.view = view;
    this.option = option;
  }

  /**
   * The option decides which filter, sort and archived flag the presenter's card query uses.
   */
  @Provides
  CardListBaseContract.Presenter providePresenter(GetAllCardUseCase getAllCard, FetchCardUseCase fetchCard, GetCardUnreadCountUseCase getUnreadCount) {
    return new CardListBasePresenter(view, option, getAllCard, fetchCard, getUnreadCount);
  }
}
