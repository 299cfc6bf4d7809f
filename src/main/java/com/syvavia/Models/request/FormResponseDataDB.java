/*
 * A Realm-stored record holding a single id string, with no accessors.
 */
package com.syvavia.Models.request;

import io.realm.RealmObject;

public class FormResponseDataDB extends RealmObject {
    private String id;
}
