/*
 * A Realm-stored span of text given by a start and a length; Realm uses the no-argument
 * constructor.
 */
package com.syvavia.thread_.view;

import io.realm.RealmObject;

public class Indices extends RealmObject {
    private int start;
    private int length;

    public Indices() {
    }

    public Indices(int start, int length) {
        this.start = start;
        this.length = length;
    }
}
