/*
 * Realm row holding only a type string, without any accessors.
 */
package com.syvavia.Models;

import io.realm.RealmObject;

public class ReplyToMetaData extends RealmObject {
    private String type;
}
