/*
 * Dagger component that injects CardListBaseFragment from the card data module and the base list
 * module.
 */
package com.syvavia.card.di;

import com.syvavia.card.fragment.CardListBaseFragment;
import com.syvavia.card.presenter.CardListBaseModule;

import dagger.Component;

@Component(modules = {CardDataModule.class, CardListBaseModule.class})
public interface CardListBaseComponent {
  void inject(CardListBaseFragment fragment);
}
