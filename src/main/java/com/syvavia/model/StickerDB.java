/*
 * A Realm-stored sticker keyed by its _id, holding the id of its category, with getters only.
 */
package com.syvavia.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StickerDB extends RealmObject {
    @PrimaryKey
    private String _id;
    private String categoryId;

    public String get_id() {
        return _id;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
