/*
 * A Realm object whose only field is the string primary key _id.
 */
package com.syvavia.data.checkin.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CheckInManagerEntity extends RealmObject {
    @PrimaryKey
    private String _id;
}
