/*
 * A Realm-stored base width and height of a bot message; both are boxed, so either may be null.
 */
package com.syvavia.thread_.model.bot;

import io.realm.RealmObject;

public class BotMessageBaseSize extends RealmObject {
    private Integer width;
    private Integer height;

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }
}
