/*
 * Turns leaderboard rows into names up front. addItems looks up each user id among the stored
 * users on a short-lived Realm and keeps only the strings, so binding needs no Realm and each name
 * stays as it was when added.
 */
package com.syvavia.unlock.leaderboardView;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.LeaderboardUserDB;
import com.syvavia.Models.User;
import com.syvavia.Models.UserDB;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/** The board's users in rank order, each cell the user's name. */
public class LeaderBoardRecyclerviewAdapter extends RecyclerView.Adapter<LeaderBoardRecyclerviewAdapter.UserHolder> {

    private final List<String> names = new ArrayList<>();

    /** Shows the given users in place of the ones shown before. */
    public void addItems(List<LeaderboardUserDB> users) {
        names.clear();
        try (Realm realm = RealmLogger.getInstance()) {
            for (LeaderboardUserDB user : users) {
                UserDB db = realm.where(UserDB.class).equalTo("_id", user.get_id()).findFirst();
                // A user not stored locally gets an empty name, which keeps positions aligned with
                // ranks; for example, three rows with an unknown second user show a name, a blank,
                // then a name.
                names.add(db == null ? "" : User.fullName(db));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public UserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cells are plain TextViews, which is what onBindViewHolder casts them to.
        return new UserHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(UserHolder holder, int position) {
        ((TextView) holder.itemView).setText(names.get(position));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    static class UserHolder extends RecyclerView.ViewHolder {
        UserHolder(TextView itemView) {
            super(itemView);
        }
    }
}
