/*
 * onViewCreated injects, binds the list to an ArrayAdapter over cardIds and then hands over to the
 * presenter, which later calls showCards, showUnreadCount and openCard. Each row's title comes
 * from CardMiscComponentUtils.title and its star from the stored CardDB, both read when the row is
 * drawn. Subclasses replace inject() with their own Dagger component and reuse cardList and
 * cardAt.
 */
package com.syvavia.card.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.syvavia.R;
import com.syvavia.card.di.CardDataModule;
import com.syvavia.card.di.DaggerCardListBaseComponent;
import com.syvavia.card.data.realm.CardDB;
import com.syvavia.card.intent.CardIntent;
import com.syvavia.card.intent.CardSearchIntent;
import com.syvavia.card.util.CardMiscComponentUtils;
import com.syvavia.realm.CardDBGetter;
import com.syvavia.card.model.CardSortFilterOption;
import com.syvavia.card.presenter.CardListBaseContract;
import com.syvavia.card.presenter.CardListBaseModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/** A list of cards, each row titled by its first text (a star when pinned); a tap opens the card. */
public class CardListBaseFragment extends Fragment implements CardListBaseContract.View {

  @Inject
  CardListBaseContract.Presenter basePresenter;

  protected ListView cardList;
  private TextView unreadCount;
  /**
   * The adapter wraps this exact list, so showCards changes it in place rather than replacing it.
   */
  private final List<String> cardIds = new ArrayList<>();

  protected void inject() {
    DaggerCardListBaseComponent.builder().cardDataModule(new CardDataModule())
        .cardListBaseModule(new CardListBaseModule(this, CardSortFilterOption.DEFAULT)).build().inject(this);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_card_list, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    // Must run first, because the presenter is used below and by the click listener.
    inject();
    cardList = view.findViewById(R.id.card_list);
    unreadCount = view.findViewById(R.id.card_unread_count);
    cardList.setAdapter(new ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1, cardIds) {
      @NonNull
      @Override
      public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        String title = CardMiscComponentUtils.title(getItem(position));
        // Looked up per row at draw time; a card missing from the store gets no star. E.g. a
        // pinned card titled Plan shows "Plan ★", and one with no title shows card_untitled.
        CardDB card = CardDBGetter.with()._idEqualTo(getItem(position)).get();
        row.setText((title != null ? title : getString(R.string.card_untitled))
            + (card != null && Boolean.TRUE.equals(card.getIsFavorited()) ? " \u2605" : ""));
        return row;
      }
    });
    view.findViewById(R.id.card_list_search).setOnClickListener(v ->
        startActivity(new CardSearchIntent(requireContext(), CardSearchIntent.TEXT, null, null)));
    // Reads the id at click time, so it follows the latest showCards list.
    cardList.setOnItemClickListener((parent, item, position, id) -> basePresenter.onCardClick(cardIds.get(position)));
    basePresenter.onViewCreated();
  }

  @Override
  public void showCards(List<String> ids) {
    cardIds.clear();
    cardIds.addAll(ids);
    ((ArrayAdapter<?>) cardList.getAdapter()).notifyDataSetChanged();
  }

  @Override
  public void showUnreadCount(int count) {
    unreadCount.setText(String.valueOf(count));
  }

  @Override
  public void openCard(String cardId) {
    startActivity(new CardIntent(requireContext(), cardId));
  }

  /**
   * The id at a row position, for subclasses; an out-of-range position throws
   * IndexOutOfBoundsException.
   */
  protected String cardAt(int position) {
    return cardIds.get(position);
  }
}
