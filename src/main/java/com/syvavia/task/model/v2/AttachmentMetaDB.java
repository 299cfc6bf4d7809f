/*
 * Realm object holding a single attachment name.
 */
package com.syvavia.task.model.v2;

import io.realm.RealmObject;

public class AttachmentMetaDB extends RealmObject {
    private String name;
}
