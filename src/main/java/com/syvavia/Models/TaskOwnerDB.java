/*
 * Realm row holding only an _id string, with no primary key or accessors.
 */
package com.syvavia.Models;

import io.realm.RealmObject;

public class TaskOwnerDB extends RealmObject {
    private String _id;
}
