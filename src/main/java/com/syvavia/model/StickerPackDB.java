/*
 * A Realm-stored sticker pack record keyed by its _id primary key alone.
 */
package com.syvavia.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StickerPackDB extends RealmObject {
    @PrimaryKey
    private String _id;
}
