/*
 * Shows a group's leaderboard as a five-column grid of users, with a progress indicator and an
 * empty-state message. The constructors inflate the layout and set up the grid. init must then
 * supply the Realm, group id and type. That starts a network request through RoboSpice and
 * subscribes to the locally stored board for that group and type. Each board the query emits, and
 * any query error, goes to presentLeaderBoard, which fills the adapter and chooses between the
 * list, the progress bar and the empty message.
 */
package com.syvavia.unlock.leaderboardView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anotherdev.android.robospice.RoboSpice;
import com.syvavia.App.EkoSpiceManager;
import com.syvavia.Models.UnlockBoard;
import com.syvavia.Models.UnlockBoardDB;
import com.syvavia.eko.R;
import com.syvavia.eko.views.TintedProgressBar;
import com.syvavia.rx.BaseObserver;
import com.syvavia.rxlifecycle.extension.java.FlowableExtension;
import com.syvavia.unlock.request.LeaderBoardRequest;
import com.syvavia.userprofile.galleryView.GridSpacingItemDecoration;

import io.reactivex.functions.Consumer;
import io.realm.Realm;

public class LeaderBoardView extends RelativeLayout {
    Realm realm;
    String groupId;
    String type;

    /**
     * Created by the first presentLeaderBoard call and null until then, which getUserCount treats
     * as zero users.
     */
    LeaderBoardRecyclerviewAdapter adapter;

    @BindView(R.id.leaderboard_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.leaderboard_progressbar_container)
    RelativeLayout progressBarContainer;
    @BindView(R.id.leaderboard_progressbar)
    TintedProgressBar progressBar;
    @BindView(R.id.leader_board_empty_state_textview)
    TextView emptyStateTextView;

    View view;

    public LeaderBoardView(Context context) {
        super(context);
        initView();
    }

    public LeaderBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LeaderBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public LeaderBoardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public void presentProgressBar() {
        progressBarContainer.setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
    }

    public void presentLeaderBoard(UnlockBoardDB unlockBoardDB) {
        if (adapter == null) {
            adapter = new LeaderBoardRecyclerviewAdapter();
            recyclerView.setAdapter(adapter);
        }

        // A null board and a board with a null user list both go to the empty state without
        // touching the adapter.
        if (unlockBoardDB != null && unlockBoardDB.getLeaderboardUsers() != null) {
            adapter.addItems(unlockBoardDB.getLeaderboardUsers());
            // An empty list hides only the progress bar and leaves its container visible behind
            // the empty message. A non-empty list hides the whole container.
            if (unlockBoardDB.getLeaderboardUsers().size() == 0) {
                progressBar.setVisibility(GONE);
                emptyStateTextView.setVisibility(VISIBLE);
            } else {
                emptyStateTextView.setVisibility(GONE);
                progressBarContainer.setVisibility(GONE);
            }

        } else {
            progressBar.setVisibility(GONE);
            emptyStateTextView.setVisibility(VISIBLE);
        }
    }

    /**
     * Call once after construction. The fields are set before subscribeData because both the
     * request and the query read them.
     */
    public void init(Realm realm, View parent, String groupId, String type) {
        this.realm = realm;
        this.groupId = groupId;
        this.type = type;
        subscribeData(parent);
    }

    private void subscribeData(View parent) {
        executeLeaderBoardRequest();

        // The subscription is composed with the lifecycle extension for parent, not for this view,
        // and each emitted board is passed to presentLeaderBoard.
        UnlockBoard.findByGidAsync(realm, groupId, type)
            .compose(FlowableExtension.untilLifecycleEnd(parent))
            .subscribe(new LeaderBoardConsumer(), new LeaderBoardErrorConsumer());
    }

    private void initView() {
        // initView runs from every constructor. The null check keeps the layout from being
        // inflated, and the spacing decoration from being added, more than once.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.leader_board_view, this);
            ButterKnife.bind(this, view);

            int leaderBoardIconSpacing = getResources().getDimensionPixelSize(R.dimen.padding_xxlarge);
            // The decoration's span count of 5 has to match the GridLayoutManager below, or the
            // spacing is computed for the wrong column count.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(5, leaderBoardIconSpacing, true));
        }

        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        // Turns off nested scrolling, so the grid takes no part in a parent's nested scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(manager);
    }

    public int getUserCount() {
        if (adapter == null) {
            return 0;
        }

        return adapter.getItemCount();
    }

    private void executeLeaderBoardRequest() {
        // Only the first result of the request is taken. A true result routes to
        // presentLeaderBoard(null), and an error hides the progress bar after the base observer's
        // own handling.
        RoboSpice.with(EkoSpiceManager.get())
            .execute(LeaderBoardRequest.create(this.groupId, 604800000))
            .first()
            .subscribe(new BaseObserver<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean) {
                        presentLeaderBoard(null);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    progressBar.setVisibility(GONE);
                }
            });
    }

    private class LeaderBoardErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) {
            // A failed query shows the empty state through the null path of presentLeaderBoard.
            presentLeaderBoard(null);
        }
    }

    private class LeaderBoardConsumer implements Consumer<UnlockBoardDB> {
        @Override
        public void accept(UnlockBoardDB unlockBoardDB) throws Exception {
            presentLeaderBoard(unlockBoardDB);
        }
    }


}
