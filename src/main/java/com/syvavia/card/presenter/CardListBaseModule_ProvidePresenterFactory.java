/*
 * Static helper that gets the base presenter from a CardListBaseModule instance, forwarding the
 * three use cases unchanged.
 */
package com.syvavia.card.presenter;

import com.syvavia.card.domain.fetchcard.FetchCardUseCase;
import com.syvavia.card.domain.getallcard.GetAllCardUseCase;
import com.syvavia.card.domain.getunreadcount.GetCardUnreadCountUseCase;

import dagger.internal.Preconditions;

public final class CardListBaseModule_ProvidePresenterFactory {
  public static CardListBaseContract.Presenter providePresenter(CardListBaseModule instance, GetAllCardUseCase getAllCard, FetchCardUseCase fetchCard, GetCardUnreadCountUseCase getUnreadCount) {
    // checkNotNull turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter(getAllCard, fetchCard, getUnreadCount), "Cannot return null from a non-@Nullable @Provides method");
  }
}
