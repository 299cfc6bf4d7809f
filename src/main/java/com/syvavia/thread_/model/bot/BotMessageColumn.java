/*
 * A Realm-stored bot message column holding only a title, with no accessors.
 */
package com.syvavia.thread_.model.bot;

import io.realm.RealmObject;

public class BotMessageColumn extends RealmObject {
    private String title;
}
