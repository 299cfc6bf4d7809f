/*
 * Realm row for a thread's poll; PollObject copies its _id.
 */
package com.syvavia.Models;

import io.realm.RealmObject;

public class PollDB extends RealmObject {
    private String _id;

    public String get_id() {
        return _id;
    }
}
