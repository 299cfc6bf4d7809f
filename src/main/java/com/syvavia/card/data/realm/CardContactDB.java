/*
 * Realm record of a contact keyed by _id, holding email, name, position and avatar, with a getter
 * for the id alone.
 */
package com.syvavia.card.data.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CardContactDB extends RealmObject {
    @PrimaryKey
    private String _id;
    private String email;
    private String nid;
    private String firstname;
    private String lastname;
    private String position;
    private String avatar;

    public String get_id() {
        return _id;
    }
}
