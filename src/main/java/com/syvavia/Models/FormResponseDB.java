/*
 * Realm record of a form response, holding only its id key.
 */
package com.syvavia.Models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FormResponseDB extends RealmObject {
    @PrimaryKey
    private String id;
}
