/*
 * Realm-stored bot message metadata reached through MetaDB: a base URL and base size, the list of
 * tap actions with their areas, a duration and an originalContentUrl, all of them read-only here.
 */
package com.syvavia.thread_.model.bot;

import io.realm.RealmList;
import io.realm.RealmObject;

public class BotMessageMeta extends RealmObject {
    private String baseUrl;
    private BotMessageBaseSize baseSize;
    private RealmList<BotMessageAction> actions;
    private long duration;
    private String originalContentUrl;

    public String getBaseUrl() {
        return baseUrl;
    }

    public BotMessageBaseSize getBaseSize() {
        return baseSize;
    }

    public RealmList<BotMessageAction> getActions() {
        return actions;
    }

    public long getDuration() {
        return duration;
    }

    public String getOriginalContentUrl() {
        return originalContentUrl;
    }
}
