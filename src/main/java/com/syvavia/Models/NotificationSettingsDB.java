/*
 * Realm row holding one integer notification setting, all, referenced from UserDB.
 */
package com.syvavia.Models;

import io.realm.RealmObject;

public class NotificationSettingsDB extends RealmObject {
    private int all;

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }
}
