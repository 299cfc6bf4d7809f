/*
 * Started with the group's id and name as extras, this activity shows the name as its title and
 * fills a LeaderBoardView, built in code, with the group's global board. The Realm handed to the
 * view is opened in onCreate and closed in onDestroy, so the view can only use it in between.
 */
package com.syvavia.unlock.forum;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.UnlockBoardType;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.unlock.leaderboardView.LeaderBoardView;

import io.realm.Realm;

/** An unlock forum's leaderboard, under the forum's name. */
public class LeaderBoardActivity extends BaseActivity {

  /**
   * The same extra key that ForumActivity reads for the group id.
   */
  private static final String EXTRA_GROUP_ID = "com.syvavia.eko.GROUP_ID";
  private static final String EXTRA_GROUP_NAME = "com.syvavia.eko.GROUP_NAME";
  private Realm realm;

  public static void start(Context context, String groupId, String groupName) {
    context.startActivity(new Intent(context, LeaderBoardActivity.class)
        .putExtra(EXTRA_GROUP_ID, groupId).putExtra(EXTRA_GROUP_NAME, groupName));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LeaderBoardView board = new LeaderBoardView(this);
    setContentView(board);
    setTitle(getIntent().getStringExtra(EXTRA_GROUP_NAME));
    realm = RealmLogger.getInstance();
    board.init(realm, board, getIntent().getStringExtra(EXTRA_GROUP_ID), UnlockBoardType.GLOBAL_BOARD.getBoardType());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    RealmLogger.close(realm);
  }
}
