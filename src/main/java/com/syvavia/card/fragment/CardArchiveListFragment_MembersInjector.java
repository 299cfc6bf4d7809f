/*
 * Sets the archive presenter on a fragment; the field is package-private, so this same-package
 * class can reach it.
 */
package com.syvavia.card.fragment;

import com.syvavia.card.presenter.CardArchiveListContract;

public final class CardArchiveListFragment_MembersInjector {
  public static void injectCardArchiveListPresenter(CardArchiveListFragment instance, CardArchiveListContract.Presenter presenter) {
    instance.cardArchiveListPresenter = presenter;
  }
}
