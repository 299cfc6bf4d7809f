/*
 * Realm record wrapping one string value, with no primary key.
 */
package com.syvavia.Models;

import io.realm.RealmObject;

public class CustomValueDB extends RealmObject {
    private String value;
}
