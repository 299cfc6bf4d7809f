/*
 * Realm object holding a single url string.
 */
package com.syvavia.card.data.realm;

import io.realm.RealmObject;

public class CardActivityAttachmentDB extends RealmObject {
    private String url;
}
