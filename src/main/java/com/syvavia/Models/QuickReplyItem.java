/*
 * Realm row holding only a text string, without any accessors.
 */
package com.syvavia.Models;

import io.realm.RealmObject;

public class QuickReplyItem extends RealmObject {
    private String text;
}
