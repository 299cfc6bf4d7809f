/*
 * Holds the views of the forum list's header row: a leaderboard with its header and top
 * contributors label, a notification list, and a sort area with a spinner. The companion binding
 * class fills these package-private fields from itemView.
 */
package com.syvavia.unlock.forum;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syvavia.eko.Utils.EkoViewHolder;
import com.syvavia.unlock.leaderboardView.LeaderBoardView;
import com.ekocustom.cppc.R;

public class ForumHeaderViewHolder extends EkoViewHolder {
    @BindView(com.syvavia.eko.R.id.leader_board)
    LeaderBoardView leaderBoardView;
    /**
     * This id and the spinner's come from other R classes than the rest, so each must exist in
     * that class's resources.
     */
    @BindView(R.id.leader_board_header)
    RelativeLayout leaderBoardHeader;

    @BindView(com.syvavia.eko.R.id.action_notification_recycleview)
    RecyclerView notificationRecycleView;
    @BindView(com.syvavia.eko.R.id.top_contributors)
    TextView topContributors;

    @BindView(com.syvavia.eko.R.id.sort_view)
    RelativeLayout sortView;
    @BindView(com.syvavia.voip.R.id.spinner)
    Spinner spinner;

    public ForumHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
