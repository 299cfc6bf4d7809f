/*
 * Realm row holding only a key string, without any accessors.
 */
package com.syvavia.Models;

import io.realm.RealmObject;

public class RealmKeyValueObject extends RealmObject {
    private String key;
}
