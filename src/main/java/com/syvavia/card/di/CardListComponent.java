/*
 * Dagger component that injects CardListFragment from the card data module and the list module.
 */
package com.syvavia.card.di;

import com.syvavia.card.fragment.CardListFragment;
import com.syvavia.card.presenter.CardListModule;

import dagger.Component;

@Component(modules = {CardDataModule.class, CardListModule.class})
public interface CardListComponent {
  void inject(CardListFragment fragment);
}
