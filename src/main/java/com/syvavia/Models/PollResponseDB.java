/*
 * Realm row holding only a userId string, without any accessors.
 */
package com.syvavia.Models;

import io.realm.RealmObject;

public class PollResponseDB extends RealmObject {
    private String userId;
}
