/*
 * A Realm-stored quick reply item holding only its text, without accessors.
 */
package com.syvavia.thread_.model.bot;

import io.realm.RealmObject;

public class BotMessageQuickReplyItem extends RealmObject {
    private String text;
}
