/*
 * A Realm-stored record keyed by its _id primary key, with no other field.
 */
package com.syvavia.message.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LocalThreadSegment extends RealmObject {
    @PrimaryKey
    private String _id;
}
