package com.syvavia.Models;

import org.json.JSONException;
import org.json.JSONObject;

import io.realm.Realm;

/** A message as stored locally. */
public class Message {

    public final MessageDB db;

    public Message(MessageDB db) {
        this.db = db;
    }

    /** Stores the server's message JSON (keys it lacks keep their stored values). */
    public static Message createOrUpdate(Realm realm, JSONObject json) {
        try {
            JSONObject row = new JSONObject(json.toString());
            if (!json.has("created") && json.has("createdAt")) {
                row.put("created", Thread.millis(json.get("createdAt")));
            }
            if (json.has("isDeleted")) {
                row.put("deleted", json.getBoolean("isDeleted"));
            }
            return new Message(realm.createOrUpdateObjectFromJson(MessageDB.class, row));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
