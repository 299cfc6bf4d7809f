/*
 * A Realm-stored tap rectangle of a bot message, tested against points by overlaps.
 */
package com.syvavia.thread_.model.bot;

import io.realm.RealmObject;

public class BotMessageArea extends RealmObject {
    private int x;
    private int y;
    private int width;
    private int height;

    /**
     * The left and top edges count as inside, the right and bottom edges do not; for example, x=10
     * and width=5 cover 10 through 14.
     */
    public boolean overlaps(int pointX, int pointY) {
        return pointX >= x && pointX < x + width && pointY >= y && pointY < y + height;
    }
}
