/*
 * Realm row pairing a key string with a value string, without accessors.
 */
package com.syvavia.Models;

import io.realm.RealmObject;

public class RealmKeyValue extends RealmObject {
    private String key;
    private String value;
}
