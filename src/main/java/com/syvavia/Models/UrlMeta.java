/*
 * Realm row holding only a title string, without any accessors.
 */
package com.syvavia.Models;

import io.realm.RealmObject;

public class UrlMeta extends RealmObject {
    private String title;
}
