/*
 * Fills ForumHeaderViewHolder's package-private view fields by looking up each id under source,
 * and nulls them again on unbind. Every lookup is required, so a header layout that lacks any of
 * these six views, or holds one of another type, fails when the holder is bound.
 */
package com.syvavia.unlock.forum;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavia.eko.R;
import com.syvavia.unlock.leaderboardView.LeaderBoardView;

public class ForumHeaderViewHolder_ViewBinding implements Unbinder {
  private ForumHeaderViewHolder target;

  public ForumHeaderViewHolder_ViewBinding(ForumHeaderViewHolder target, View source) {
    this.target = target;

    target.leaderBoardView = Utils.findRequiredViewAsType(source, R.id.leader_board, "field 'leaderBoardView'", LeaderBoardView.class);
    // The header id and the spinner id are read from two other R classes, unlike the rest, which
    // come from com.syvavia.eko.R.
    target.leaderBoardHeader = Utils.findRequiredViewAsType(source, com.ekocustom.cppc.R.id.leader_board_header, "field 'leaderBoardHeader'", RelativeLayout.class);
    target.topContributors = Utils.findRequiredViewAsType(source, R.id.top_contributors, "field 'topContributors'", TextView.class);
    target.sortView = Utils.findRequiredViewAsType(source, R.id.sort_view, "field 'sortView'", RelativeLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, com.syvavia.voip.R.id.spinner, "field 'spinner'", Spinner.class);
    target.notificationRecycleView = Utils.findRequiredViewAsType(source, R.id.action_notification_recycleview, "field 'notificationRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ForumHeaderViewHolder target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are cleared; no listeners were attached, so there is nothing else
    // to undo.
    target.leaderBoardView = null;
    target.leaderBoardHeader = null;
    target.topContributors = null;
    target.sortView = null;
    target.spinner = null;
    target.notificationRecycleView = null;
  }
}
