/*
 * Static helper that asks a CardListModule instance for the list presenter with pin and archive
 * actions, forwarding all six dependencies in the module method's own order.
 */
package com.syvavia.card.presenter;

import com.syvavia.card.domain.ArchiveCardsUseCase;
import com.syvavia.card.domain.PinCardUseCase;
import com.syvavia.domain.user.getuser.GetUserUseCase;
import com.syvavia.card.domain.fetchcard.FetchCardUseCase;
import com.syvavia.card.domain.getallcard.GetAllCardUseCase;
import com.syvavia.card.domain.getunreadcount.GetCardUnreadCountUseCase;

import dagger.internal.Preconditions;

public final class CardListModule_ProvideCardListPresenterFactory {
  public static CardListContract.Presenter provideCardListPresenter(CardListModule instance, GetAllCardUseCase getAllCard, FetchCardUseCase fetchCard, GetCardUnreadCountUseCase getUnreadCount, GetUserUseCase getUser, PinCardUseCase pinCard, ArchiveCardsUseCase archiveCards) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.provideCardListPresenter(getAllCard, fetchCard, getUnreadCount, getUser, pinCard, archiveCards), "Cannot return null from a non-@Nullable @Provides method");
  }
}
