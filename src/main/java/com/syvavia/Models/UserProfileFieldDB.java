/*
 * A Realm-stored profile field record holding an id, name, type and editable flag, readable
 * through getters only, with no setters.
 */
package com.syvavia.Models;

import io.realm.RealmObject;

public class UserProfileFieldDB extends RealmObject {
    private String _id;
    private String name;
    private String type;
    private boolean isEditable;

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isEditable() {
        return isEditable;
    }
}
