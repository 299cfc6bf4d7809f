/*
 * Writes the presenter straight into the base fragment's field, so that field must stay visible
 * within this package.
 */
package com.syvavia.card.fragment;

import com.syvavia.card.presenter.CardListBaseContract;

public final class CardListBaseFragment_MembersInjector {
  public static void injectBasePresenter(CardListBaseFragment instance, CardListBaseContract.Presenter presenter) {
    instance.basePresenter = presenter;
  }
}
