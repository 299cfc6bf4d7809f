package com.syvavia.Models;

import io.realm.RealmObject;

public class NotificationSettingsDB extends RealmObject {
    private int all;

    public int getAll() {
        return all;
    }
}
