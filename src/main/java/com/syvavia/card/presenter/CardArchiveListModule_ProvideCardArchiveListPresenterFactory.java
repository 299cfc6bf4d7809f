/*
 * Builds the archive-list presenter for injection. The static method hands the five use cases to
 * the CardArchiveListModule instance's provider and returns its presenter, refusing null.
 */
package com.syvavia.card.presenter;

import com.syvavia.card.domain.ArchiveAllCardsUseCase;
import com.syvavia.card.domain.ArchiveCardsUseCase;
import com.syvavia.card.domain.fetchcard.FetchCardUseCase;
import com.syvavia.card.domain.getallcard.GetAllCardUseCase;
import com.syvavia.card.domain.getunreadcount.GetCardUnreadCountUseCase;

import dagger.internal.Preconditions;

public final class CardArchiveListModule_ProvideCardArchiveListPresenterFactory {
  public static CardArchiveListContract.Presenter provideCardArchiveListPresenter(CardArchiveListModule instance, GetAllCardUseCase getAllCard, FetchCardUseCase fetchCard, GetCardUnreadCountUseCase getUnreadCount, ArchiveCardsUseCase archiveCards, ArchiveAllCardsUseCase archiveAllCards) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null, so callers never receive a null presenter.
    return Preconditions.checkNotNull(instance.provideCardArchiveListPresenter(getAllCard, fetchCard, getUnreadCount, archiveCards, archiveAllCards), "Cannot return null from a non-@Nullable @Provides method");
  }
}
