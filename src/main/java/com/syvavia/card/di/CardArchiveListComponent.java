/*
 * Dagger component that injects CardArchiveListFragment from the card data module and the archive
 * list module.
 */
package com.syvavia.card.di;

import com.syvavia.card.fragment.CardArchiveListFragment;
import com.syvavia.card.presenter.CardArchiveListModule;

import dagger.Component;

@Component(modules = {CardDataModule.class, CardArchiveListModule.class})
public interface CardArchiveListComponent {
  void inject(CardArchiveListFragment fragment);
}
