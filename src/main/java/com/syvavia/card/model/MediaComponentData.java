/*
 * A Realm model holding a single url string, with no primary key.
 */
package com.syvavia.card.model;

import io.realm.RealmObject;

public class MediaComponentData extends RealmObject {
    private String url;
}
