/*
 * Realm record of one checklist entry: an id, its text and whether it is done, set together by the
 * full constructor.
 */
package com.syvavia.Models;

import io.realm.RealmObject;

public class CheckListItemDB extends RealmObject {
    private String _id;
    private String text;
    private boolean done;

    /**
     * Realm needs this no-argument constructor to create instances itself.
     */
    public CheckListItemDB() {
    }

    public CheckListItemDB(String _id, String text, boolean done) {
        this._id = _id;
        this.text = text;
        this.done = done;
    }

    public String get_id() {
        return _id;
    }

    public String getText() {
        return text;
    }

    public boolean isDone() {
        return done;
    }
}
