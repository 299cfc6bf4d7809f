/*
 * Realm row for one unlock forum leaderboard, keyed by "gid:type" as built by UnlockBoard.id,
 * holding the users it lists.
 */
package com.syvavia.Models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UnlockBoardDB extends RealmObject {
    @PrimaryKey
    private String _id;
    private RealmList<LeaderboardUserDB> leaderboardUsers;

    public RealmList<LeaderboardUserDB> getLeaderboardUsers() {
        return leaderboardUsers;
    }
}
