/*
 * A Realm-stored quick reply of a bot message holding only its type.
 */
package com.syvavia.thread_.model.bot;

import io.realm.RealmObject;

public class BotMessageQuickReply extends RealmObject {
    private String type;
}
