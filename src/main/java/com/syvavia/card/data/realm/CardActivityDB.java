/*
 * Realm record of one card activity, keyed by _id, naming the acting user and the card, with its
 * timestamps kept as strings.
 */
package com.syvavia.card.data.realm;

import com.syvavia.Models.RealmString;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CardActivityDB extends RealmObject {
    @PrimaryKey
    private String _id;
    private String userId;
    private String cardId;
    private String createdAt;
    private String updatedAt;
    /**
     * Ids of users added or removed, as RealmString lists; the counts below are separate fields,
     * not computed from these lists.
     */
    private RealmList<RealmString> addUserIds;
    private RealmList<RealmString> removeUserIds;
    private int addUserCount;
    private int removeUserCount;

    public String getUserId() {
        return userId;
    }

    public RealmList<RealmString> getAddUserIds() {
        return addUserIds;
    }

    public RealmList<RealmString> getRemoveUserIds() {
        return removeUserIds;
    }

    public int getAddUserCount() {
        return addUserCount;
    }

    public int getRemoveUserCount() {
        return removeUserCount;
    }
}
