/*
 * Realm object for a task attachment, giving read access to its id and URL.
 */
package com.syvavia.task.model.v2;

import io.realm.RealmObject;

public class TaskAttachmentDB extends RealmObject {
    private String _id;
    private String url;

    public String get_id() {
        return _id;
    }

    public String getUrl() {
        return url;
    }
}
