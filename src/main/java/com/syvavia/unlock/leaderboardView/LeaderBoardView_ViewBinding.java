/*
 * Butter Knife binding for LeaderBoardView. The constructor finds the list, progress container,
 * progress bar and empty-state text in the source view, and fails if any one is missing or of
 * another type. unbind clears them again.
 */
package com.syvavia.unlock.leaderboardView;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvavia.eko.R;
import com.syvavia.eko.views.TintedProgressBar;

public class LeaderBoardView_ViewBinding implements Unbinder {
  private LeaderBoardView target;

  public LeaderBoardView_ViewBinding(LeaderBoardView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.leaderboard_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressBarContainer = Utils.findRequiredViewAsType(source, R.id.leaderboard_progressbar_container, "field 'progressBarContainer'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.leaderboard_progressbar, "field 'progressBar'", TintedProgressBar.class);
    target.emptyStateTextView = Utils.findRequiredViewAsType(source, R.id.leader_board_empty_state_textview, "field 'emptyStateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaderBoardView target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field, so the view holds none of these views after unbinding.
    target.recyclerView = null;
    target.progressBarContainer = null;
    target.progressBar = null;
    target.emptyStateTextView = null;
  }
}
