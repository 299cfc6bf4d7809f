/*
 * Realm row holding a single text string, without any accessors.
 */
package com.syvavia.Models;

import io.realm.RealmObject;

public class PollOptionDB extends RealmObject {
    private String text;
}
