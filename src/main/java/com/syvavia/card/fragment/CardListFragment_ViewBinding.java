/*
 * Connects the create-card button and the empty-state view of a CardListFragment to its click
 * handlers, and removes those connections in unbind.
 */
package com.syvavia.card.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ekocustom.cppc.R;

public final class CardListFragment_ViewBinding implements Unbinder {
  private CardListFragment target;

  private View buttonCreateCard;

  private View cardEmptyStateView;

  public CardListFragment_ViewBinding(final CardListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if source lacks the id; the debouncing listener forwards each
    // accepted click to the target.
    view = Utils.findRequiredView(source, R.id.button_create_card, "method 'onCreateCardClick'");
    buttonCreateCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCreateCardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_empty_state_view, "method 'onEmptyStateClick'");
    cardEmptyStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEmptyStateClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is cleared on the first; removing the listeners stops
    // the views calling back into the fragment.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    buttonCreateCard.setOnClickListener(null);
    buttonCreateCard = null;
    cardEmptyStateView.setOnClickListener(null);
    cardEmptyStateView = null;
  }
}
