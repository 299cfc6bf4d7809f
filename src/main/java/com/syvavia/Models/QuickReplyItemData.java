/*
 * Realm row holding only a data string, without any accessors.
 */
package com.syvavia.Models;

import io.realm.RealmObject;

public class QuickReplyItemData extends RealmObject {
    private String data;
}
