/*
 * Writes the list presenter straight into the fragment's field, so that field must stay visible
 * within this package.
 */
package com.syvavia.card.fragment;

import com.syvavia.card.presenter.CardListContract;

public final class CardListFragment_MembersInjector {
  public static void injectCardListPresenter(CardListFragment instance, CardListContract.Presenter presenter) {
    instance.cardListPresenter = presenter;
  }
}
