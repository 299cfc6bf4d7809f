/*
 * Realm object holding a single type string.
 */
package com.syvavia.card.data.realm;

import io.realm.RealmObject;

public class CardActivityMetaDB extends RealmObject {
    private String type;
}
