/*
 * Realm row wrapping a single int value, without any accessors.
 */
package com.syvavia.Models;

import io.realm.RealmObject;

public class RealmInteger extends RealmObject {
    private int value;
}
