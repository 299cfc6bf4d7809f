/*
 * Dagger component that injects ComponentFragment from the component data module and the component
 * list module.
 */
package com.syvavia.card.di;

import com.syvavia.card.fragment.ComponentFragment;
import com.syvavia.card.presenter.ComponentListModule;

import dagger.Component;

@Component(modules = {ComponentDataModule.class, ComponentListModule.class})
public interface ComponentListComponent {
  void inject(ComponentFragment fragment);
}
