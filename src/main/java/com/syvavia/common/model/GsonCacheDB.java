/*
 * A Realm row that stores one text value under a unique string key.
 */
package com.syvavia.common.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class GsonCacheDB extends RealmObject {
    @PrimaryKey
    private String key;
    private String value;
}
