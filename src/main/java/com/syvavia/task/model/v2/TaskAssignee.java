/*
 * Writes one task's assignee JSON objects into Realm through RealmLogger. Each object is read with
 * Gson for its assigneeId, then enriched in place with a task-scoped key, the taskId and isDeleted
 * false. The same enriched JSON is stored as a ContactDB and then as a TaskAssigneeDB.
 */
package com.syvavia.task.model.v2;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.TaskAssigneeDB;
import com.syvavia.contacts.model.ContactDB;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskAssignee {

    public static void createOrUpdateTaskAssignees(Gson gson, String id, JSONArray array) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            createOrUpdateTaskAssignee(gson, id, array.getJSONObject(i));
        }
    }

    public static TaskAssigneeDB createOrUpdateTaskAssignee(Gson gson, String id, JSONObject json) throws JSONException {
        String rId = json.toString();
        TaskAssigneeDB taskAssigneeDB = gson.fromJson(rId, TaskAssigneeDB.class);
        // The key is the task id followed directly by the assignee id; for example "t1" and "u9"
        // give "t1u9". These puts change the caller's JSONObject.
        json.put("_uniqueId", id + taskAssigneeDB.getAssigneeId());
        json.put("taskId", id);
        json.put("isDeleted", false);
        createOrUpdateTaskContact(json);
        return RealmLogger.getInstance().createOrUpdateObjectFromJson(TaskAssigneeDB.class, json);
    }

    private static void createOrUpdateTaskContact(JSONObject json) {
        RealmLogger.getInstance().createOrUpdateObjectFromJson(ContactDB.class, json);
    }
}
