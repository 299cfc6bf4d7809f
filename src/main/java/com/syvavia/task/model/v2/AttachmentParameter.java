/*
 * Realm object holding a single key string.
 */
package com.syvavia.task.model.v2;

import io.realm.RealmObject;

public class AttachmentParameter extends RealmObject {
    private String key;
}
