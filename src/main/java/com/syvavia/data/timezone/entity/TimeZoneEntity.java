/*
 * Realm row of a time zone name, keyed by the id primary key.
 */
package com.syvavia.data.timezone.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TimeZoneEntity extends RealmObject {
    @PrimaryKey
    private String id;
    private String name;
}
