package com.syvavia.task.util;

import com.syvavia.Models.TaskDB;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskCreator {

    private static final String[] ID_LISTS = {"userReadByList", "commentReadByList"};

    /** Stores the server's task; its read-by id lists become RealmString rows. */
    public static TaskDB createOrUpdate(Realm realm, JSONObject json) {
        try {
            JSONObject task = new JSONObject(json.toString());
            for (String key : ID_LISTS) {
                JSONArray ids = task.optJSONArray(key);
                if (ids == null) continue;
                JSONArray values = new JSONArray();
                for (int i = 0; i < ids.length(); i++) values.put(new JSONObject().put("value", ids.getString(i)));
                task.put(key, values);
            }
            return realm.createOrUpdateObjectFromJson(TaskDB.class, task);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
