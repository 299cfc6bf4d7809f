/*
 * Realm row keyed by _id holding one unread count, which can be read but not set here.
 */
package com.syvavia.Models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TaskUnReadCountDB extends RealmObject {
    @PrimaryKey
    private String _id;
    private int count;

    public int getCount() {
        return count;
    }
}
