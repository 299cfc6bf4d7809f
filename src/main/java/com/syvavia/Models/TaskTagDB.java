/*
 * Realm row for one task label, keyed by _id, with its text and an editable flag. editable is the
 * only field with a setter.
 */
package com.syvavia.Models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TaskTagDB extends RealmObject {
    @PrimaryKey
    private String _id;
    private String text;
    private boolean editable;

    public String getText() {
        return text;
    }

    public String get_id() {
        return _id;
    }

    public boolean getEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
