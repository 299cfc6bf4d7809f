/*
 * A Realm-stored bot message template holding only its type, without accessors.
 */
package com.syvavia.thread_.model.bot;

import io.realm.RealmObject;

public class BotMessageTemplate extends RealmObject {
    private String type;
}
