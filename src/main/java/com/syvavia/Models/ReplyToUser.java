/*
 * Realm row holding only an _id string, not a primary key.
 */
package com.syvavia.Models;

import io.realm.RealmObject;

public class ReplyToUser extends RealmObject {
    private String _id;
}
