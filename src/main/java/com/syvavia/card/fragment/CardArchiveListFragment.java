/*
 * Archived-card variant of the base list, adding its own presenter and archive controls.
 */
package com.syvavia.card.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.syvavia.card.di.CardDataModule;
import com.syvavia.card.di.DaggerCardArchiveListComponent;
import com.syvavia.card.presenter.CardArchiveListContract;
import com.syvavia.card.presenter.CardArchiveListModule;

import javax.inject.Inject;

/** The archived cards; a long press unarchives a card, and a button all of them. */
public class CardArchiveListFragment extends CardListBaseFragment {

  @Inject
  CardArchiveListContract.Presenter cardArchiveListPresenter;

  @Override
  protected void inject() {
    // Runs from the base onViewCreated before any view lookup, in place of the base injection.
    DaggerCardArchiveListComponent.builder().cardDataModule(new CardDataModule())
        .cardArchiveListModule(new CardArchiveListModule(this)).build().inject(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    // super binds cardList and injects, so the listener and presenter below are ready only after
    // it returns.
    super.onViewCreated(view, savedInstanceState);
    // Returning true consumes the long press, so the row's click does not also open the card.
    cardList.setOnItemLongClickListener((parent, item, position, id) -> {
      cardArchiveListPresenter.onUnarchiveClick(cardAt(position));
      return true;
    });
    // The shared layout's all-button is shown here, and the create button is hidden.
    View unarchiveAll = view.findViewById(com.syvavia.R.id.card_list_all_button);
    unarchiveAll.setVisibility(View.VISIBLE);
    unarchiveAll.setOnClickListener(v -> cardArchiveListPresenter.onUnarchiveAllClick());
    view.findViewById(com.syvavia.R.id.button_create_card).setVisibility(View.GONE);
  }
}
