package com.syvavia.task.model.v2;

import io.realm.RealmObject;

public class TaskAttachmentDB extends RealmObject {
    private String _id;
}
