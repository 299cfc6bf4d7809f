/*
 * A Realm model that holds only a string primary key.
 */
package com.syvavia.hub;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class HubMemberDB extends RealmObject {
    @PrimaryKey
    private String _id;
}
