/*
 * Realm object holding a single assignee id.
 */
package com.syvavia.task.model.v2;

import io.realm.RealmObject;

public class AssigneeMetaDB extends RealmObject {
    private String assigneeId;
}
