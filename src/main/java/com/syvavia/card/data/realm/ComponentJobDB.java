/*
 * Realm record holding only an _id primary key.
 */
package com.syvavia.card.data.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ComponentJobDB extends RealmObject {
    @PrimaryKey
    private String _id;
}
