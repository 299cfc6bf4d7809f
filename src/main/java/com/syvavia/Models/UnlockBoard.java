package com.syvavia.Models;

import io.reactivex.Flowable;
import io.realm.Realm;

/** An unlock forum's leaderboard of one type, stored under "gid:type". */
public class UnlockBoard {

    public static String id(String gid, String type) {
        return gid + ":" + type;
    }

    /** The stored board, again after each change; nothing until it is stored. */
    public static Flowable<UnlockBoardDB> findByGidAsync(Realm realm, String gid, String type) {
        return realm.where(UnlockBoardDB.class).equalTo("_id", id(gid, type)).findAllAsync().asFlowable()
            .filter(boards -> boards.size() > 0)
            .map(boards -> boards.first());
    }
}
