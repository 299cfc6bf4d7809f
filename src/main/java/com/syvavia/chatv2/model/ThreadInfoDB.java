/*
 * Stored Realm record keyed by its _id primary key, with no other fields.
 */
package com.syvavia.chatv2.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ThreadInfoDB extends RealmObject {
    @PrimaryKey
    private String _id;
}
