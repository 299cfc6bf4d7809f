package com.syvavia.Models;

import io.realm.RealmObject;

public class CheckListItemDB extends RealmObject {
    private String _id;
    private boolean done;

    public String get_id() {
        return _id;
    }

    public boolean isDone() {
        return done;
    }
}
