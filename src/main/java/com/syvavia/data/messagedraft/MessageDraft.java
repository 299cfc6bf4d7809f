/*
 * Realm row holding draft text, one per tid, which is the primary key.
 */
package com.syvavia.data.messagedraft;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MessageDraft extends RealmObject {
    @PrimaryKey
    private String tid;
    private String text;
}
