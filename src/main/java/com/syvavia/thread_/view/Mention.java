/*
 * A Realm-stored mention of a user by _id, first name and last name, with Indices marking where it
 * sits in the text; Realm uses the no-argument constructor.
 */
package com.syvavia.thread_.view;

import io.realm.RealmObject;

public class Mention extends RealmObject {
    private String _id;
    private String firstname;
    private String lastname;
    private Indices indices;

    public Mention() {
    }

    public Mention(String _id, String firstname, String lastname, Indices indices) {
        this._id = _id;
        this.firstname = firstname;
        this.lastname = lastname;
        this.indices = indices;
    }
}
