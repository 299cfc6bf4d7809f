/*
 * Shows the comment chat for one card whose id is stored in the fragment arguments under
 * CARD_ID_KEY. On each resume the first item of the inherited loadData stream supplies the tid
 * that opens the chat room, and the fragment then marks the card's comments read and passes the
 * user count to the presenter. query finds the card row in Realm, and setGroupId turns that row
 * into a ChatCommentDataModel with its comment group id and user count.
 */
package com.syvavia.card.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.syvavia.Models.ChatCommentDataModel;
import com.syvavia.card.data.realm.CardDB;
import com.syvavia.card.data.repository.Cards;
import com.syvavia.card.util.EkoRealmQueryFactory;
import com.syvavia.eko.Fragments.CommentFragment;
import com.syvavia.eko.R;
import com.syvavia.form.views.CommentChatRoomView;
import com.syvavia.rxlifecycle.extension.java.SingleExtension;

import com.syvavia.rx.ErrorConsumer;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.realm.RealmObject;

public class CardCommentFragment extends CommentFragment {
  public static final String CARD_ID_KEY = "card_id";

  @BindView(R.id.chat_room) public CommentChatRoomView chatRoom;
  @BindView(R.id.card_comment_loading_view) View loadingView;

  /**
   * Stores the card id in the arguments bundle so that query and markCommentAsRead can read it
   * back, even after the fragment is recreated.
   */
  public static CardCommentFragment newInstance(String cardId) {
    Bundle args = new Bundle();
    args.putString(CARD_ID_KEY, cardId);
    CardCommentFragment comment = new CardCommentFragment();
    comment.setArguments(args);
    return comment;
  }

  @Override protected int getFragmentLayoutRes() {
    return R.layout.fragment_card_comment;
  }

  @Override public void onResume() {
    super.onResume();
    // firstOrError keeps only the first item and raises an error if the stream completes empty;
    // untilLifecycleEnd ties the subscription to the fragment's lifecycle, and failures go to
    // ErrorConsumer.
    this.loadData()
        .observeOn(AndroidSchedulers.mainThread())
        .firstOrError()
        .compose(SingleExtension.untilLifecycleEnd(this))
        .subscribe(data -> {
          loadingView.setVisibility(View.GONE);

          // tid must be set before the chat room subscribes to it and before the presenter is told
          // the data is ready.
          tid = data.getTid();
          chatRoom.isCommentTab = true;
          chatRoom.subscribe(tid);

          markCommentAsRead();

          presenter.setHackyUserCount(data.getUserCount());
          presenter.onDataReady();
        }, new ErrorConsumer());
  }

  /**
   * Emits at most one CardDB: the first row of the first non-empty result for the card_id argument.
   */
  @Override protected Flowable<CardDB> query() {
    String cardId = getArguments().getString(CARD_ID_KEY);
    return new EkoRealmQueryFactory<CardDB>()
        .createFlowable((r) -> r.where(CardDB.class).equalTo("_id", cardId))
        .filter(cards -> !cards.isEmpty())
        .map(cards -> cards.get(0))
        .take(1);
  }

  @Override protected Function<RealmObject, ChatCommentDataModel> setGroupId() {
    return cardDB -> {
      ChatCommentDataModel data = new ChatCommentDataModel();
      // The cast assumes the given row is a CardDB; any other RealmObject throws
      // ClassCastException here.
      CardDB realm = (CardDB) cardDB;
      data.setUserCount(realm.getUserCount());
      return data.setGid(realm.getCommentGroupId());
    };
  }

  private void markCommentAsRead() {
    final String cardId = getArguments().getString(CARD_ID_KEY);
    // The result is ignored and errors are only printed, so a failed mark does not affect the
    // screen.
    Cards.INSTANCE.markCommentRead(cardId).subscribe(done -> { }, Throwable::printStackTrace);
  }
}
