/*
 * Realm table holding only a primary-keyed identifier for each external network.
 */
package com.syvavia.internetwork.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ExternalNetworkDB extends RealmObject {
    @PrimaryKey
    private String _id;
}
