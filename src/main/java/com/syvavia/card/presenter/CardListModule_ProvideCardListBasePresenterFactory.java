/*
 * Static helper that asks a CardListModule instance for the base presenter, passing the three use
 * cases straight through.
 */
package com.syvavia.card.presenter;

import com.syvavia.card.domain.fetchcard.FetchCardUseCase;
import com.syvavia.card.domain.getallcard.GetAllCardUseCase;
import com.syvavia.card.domain.getunreadcount.GetCardUnreadCountUseCase;

import dagger.internal.Preconditions;

public final class CardListModule_ProvideCardListBasePresenterFactory {
  public static CardListBaseContract.Presenter provideCardListBasePresenter(CardListModule instance, GetAllCardUseCase getAllCard, FetchCardUseCase fetchCard, GetCardUnreadCountUseCase getUnreadCount) {
    // A null from the module throws a NullPointerException with this message rather than being
    // returned.
    return Preconditions.checkNotNull(instance.provideCardListBasePresenter(getAllCard, fetchCard, getUnreadCount), "Cannot return null from a non-@Nullable @Provides method");
  }
}
