/*
 * Wraps a stored message row and connects it to its sender and to the server's JSON. isMine
 * compares the row's uid with the signed-in user's id. getUser opens and closes its own Realm
 * instance to find the sender. createOrUpdate rewrites a few server keys and then writes the row
 * into the caller's Realm.
 */
package com.syvavia.Models;

import org.json.JSONException;
import org.json.JSONObject;

import com.syvavia.App.RealmLogger;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;

import io.realm.Realm;

/** A message as stored locally. */
public class Message {

    public final MessageDB db;

    public Message(MessageDB db) {
        this.db = db;
    }

    public boolean isMine() {
        return EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId().equals(db.getUid());
    }

    /** The sender (a detached copy); User.ERROR's data when not stored. */
    public User getUser() {
        Realm realm = RealmLogger.getInstance();
        try {
            UserDB user = realm.where(UserDB.class).equalTo("_id", db.getUid()).findFirst();
            // copyFromRealm is needed because the finally block closes the realm, and a managed
            // object would be unusable after that.
            return new User(user == null ? User.ERROR : realm.copyFromRealm(user));
        } finally {
            RealmLogger.close(realm);
        }
    }

    /** Stores the server's message JSON (keys it lacks keep their stored values). */
    public static Message createOrUpdate(Realm realm, JSONObject json) {
        try {
            // Works on a copy, so the caller's JSON is left unchanged. createdAt fills created
            // only when created is absent, and isDeleted is stored under deleted.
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
