/*
 * Realm row holding a single url string, without any accessors.
 */
package com.syvavia.Models;

import io.realm.RealmObject;

public class Url extends RealmObject {
    private String url;
}
