/*
 * Realm-stored message metadata that holds an optional bot message's layout and actions.
 */
package com.syvavia.thread_.model;

import com.syvavia.thread_.model.bot.BotMessageMeta;
import io.realm.RealmObject;

public class MetaDB extends RealmObject {
    private BotMessageMeta botMeta;

    public BotMessageMeta getBotMeta() {
        return botMeta;
    }
}
