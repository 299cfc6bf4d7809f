/*
 * Shows the card list that the base fragment draws, and adds two things to it: an options entry
 * that opens the archived cards, and a long-press dialog that pins, unpins or archives one card.
 * Dagger supplies the presenter in inject(), and each dialog choice goes to that presenter with
 * the card's id. showCards lets the base fragment draw the ids first, then shows or hides an
 * empty-state view. Creating a card starts the explicit-save card screen with no thread or group.
 */
package com.syvavia.card.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.syvavia.R;
import com.syvavia.card.data.realm.CardDB;
import com.syvavia.realm.CardDBGetter;

import com.syvavia.card.activity.CardArchiveListActivity;
import com.syvavia.card.di.CardDataModule;
import com.syvavia.card.di.DaggerCardListComponent;
import com.syvavia.card.intent.CardIntent;
import com.syvavia.card.presenter.CardListContract;
import com.syvavia.card.presenter.CardListModule;

import java.util.List;

import javax.inject.Inject;

import butterknife.ButterKnife;

/** The active cards, pinned first; a long press pins (or unpins) or archives a card. */
public class CardListFragment extends CardListBaseFragment {

  @Inject
  CardListContract.Presenter cardListPresenter;

  private View emptyState;

  @Override
  protected void inject() {
    DaggerCardListComponent.builder().cardDataModule(new CardDataModule())
        .cardListModule(new CardListModule(this)).build().inject(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this flag, Android never calls onCreateOptionsMenu for this fragment, so the archive
    // entry would not appear.
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    menu.add(Menu.NONE, com.syvavia.R.id.card_archived, Menu.NONE, com.syvavia.R.string.general_archived);
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    if (item.getItemId() != com.syvavia.R.id.card_archived) return super.onOptionsItemSelected(item);
    startActivity(new Intent(requireContext(), CardArchiveListActivity.class));
    return true;
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    // Binding and the empty-state lookup run before the base class's onViewCreated, so both are
    // ready for anything that call triggers.
    ButterKnife.bind(this, view);
    emptyState = view.findViewById(com.syvavia.R.id.card_empty_state_view);
    super.onViewCreated(view, savedInstanceState);
    cardList.setOnItemLongClickListener((parent, item, position, id) -> {
      String cardId = cardAt(position);
      CardDB card = CardDBGetter.with()._idEqualTo(cardId).get();
      // A missing card, or a favourite flag that is null or false, counts as unpinned, so the
      // dialog then offers "pin".
      boolean pinned = card != null && Boolean.TRUE.equals(card.getIsFavorited());
      new AlertDialog.Builder(requireContext())
          .setItems(new String[]{getString(pinned ? R.string.card_unpin : R.string.card_pin), getString(R.string.card_archive)}, (dialog, which) -> {
            // Index 0 is the pin or unpin item and 1 is archive, matching the order of the items
            // array above.
            if (which == 0) cardListPresenter.onPinClick(cardId);
            else cardListPresenter.onArchiveClick(cardId);
          })
          .show();
      // Returning true consumes the long press, so the list does not also treat it as a normal
      // click.
      return true;
    });
  }

  @Override
  public void showCards(List<String> ids) {
    super.showCards(ids);
    // An empty list shows the empty-state view, and any id at all hides it.
    emptyState.setVisibility(ids.isEmpty() ? View.VISIBLE : View.GONE);
  }

  void onCreateCardClick() {
    // Passing null for both thread and group selects the three-argument CardIntent, which opens
    // the explicit-save screen with no stored card id.
    startActivity(new CardIntent(requireContext(), null, null));
  }

  void onEmptyStateClick() {
    onCreateCardClick();
  }
}
