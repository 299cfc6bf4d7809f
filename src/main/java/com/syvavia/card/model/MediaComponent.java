/*
 * A Realm model keyed by a unique _id primary key, with no other fields.
 */
package com.syvavia.card.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MediaComponent extends RealmObject {
    @PrimaryKey
    private String _id;
}
