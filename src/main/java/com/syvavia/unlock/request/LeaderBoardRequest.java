/*
 * Builds the leaderboard request for a group and a duration, then turns the answer into stored
 * rows. Each board's users are stored as users, and the board itself as an UnlockBoardDB whose
 * leaderboardUsers list refers to them only by _id.
 */
package com.syvavia.unlock.request;

import com.octo.android.robospice.request.SpiceRequest;
import com.syvavia.App.RealmLogger;
import com.syvavia.Models.UnlockBoard;
import com.syvavia.Models.UnlockBoardDB;
import com.syvavia.Models.User;
import com.syvavia.Stream.requests.UnlockRequestAction;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.network.request.AbstractEkoSpiceRequest;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONObject;

public class LeaderBoardRequest {
    /**
     * Stores the group's boards of the last duration ms ([{type, users}]) and their users; true when
     * the group has no board to show.
     */
    public static SpiceRequest<Boolean> create(String groupId, long duration) {
        return new AbstractEkoSpiceRequest<Boolean>(UnlockRequestAction.GET_LEADERBOARD, Boolean.class) {
            @Override
            public Boolean onResult(RxRpcCallback.Result result) throws Exception {
                // A result with no value, or one that is not an array, throws here and fails the
                // request.
                JSONArray boards = (JSONArray) result.getResult1().get();
                try (Realm realm = RealmLogger.getInstance()) {
                    // A single transaction covers every board and its users.
                    realm.beginTransaction();
                    for (int i = 0; i < boards.length(); i++) {
                        JSONObject board = boards.getJSONObject(i);
                        JSONArray users = board.getJSONArray("users");
                        JSONArray rows = new JSONArray();
                        for (int j = 0; j < users.length(); j++) {
                            User.createOrUpdate(realm, users.getJSONObject(j));
                            // Each row carries only the user's _id, which links the board to the
                            // user stored just above.
                            rows.put(new JSONObject().put("_id", users.getJSONObject(j).getString("_id")));
                        }
                        // The board's key comes from UnlockBoard.id of the group and the board
                        // type, so fetching again updates the same stored board.
                        realm.createOrUpdateObjectFromJson(UnlockBoardDB.class, new JSONObject()
                            .put("_id", UnlockBoard.id(groupId, board.getString("type"))).put("leaderboardUsers", rows));
                    }
                    realm.commitTransaction();
                }
                return boards.length() == 0;
            }
        }.params(groupId, duration);
    }
}
