/*
 * Realm row holding only a type string, without any accessors.
 */
package com.syvavia.Models;

import io.realm.RealmObject;

public class QuickReply extends RealmObject {
    private String type;
}
