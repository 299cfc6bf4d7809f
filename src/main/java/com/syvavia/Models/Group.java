package com.syvavia.Models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.realm.Realm;
import io.realm.Sort;

/** A group (workspace or chat) as stored locally. */
public class Group {

    public static final GroupDB GROUP_NOT_FOUND = new GroupDB();

    public final GroupDB db;

    private final Realm realm;

    public Group(GroupDB db) {
        this(null, db);
    }

    public Group(Realm realm, GroupDB db) {
        this.realm = realm;
        this.db = db;
    }

    /** The group's most recently active topic, or null. */
    public Thread getLastThread() {
        ThreadDB thread = realm.where(ThreadDB.class).equalTo("gid", db.get_id()).equalTo("isDeleted", false)
                .sort("lastActivity", Sort.DESCENDING).findFirst();
        return thread == null ? null : new Thread(realm, thread);
    }

    /** The group's name; a direct chat without one is named after the other member. */
    public String getTitle() {
        if (db.getName() != null && !db.getName().isEmpty()) {
            return db.getName();
        }
        UserDB other = db.getUsers() == null ? null : User.getFirstNotSelf(db.getUsers());
        return other == null ? "" : User.fullName(other);
    }

    /** The group's general discussion thread, or null. */
    public static ThreadDB getGeneralDiscussionThread(Realm realm, String groupId) {
        return realm.where(ThreadDB.class).equalTo("gid", groupId).equalTo("type", "discussion").findFirst();
    }

    /** Stores the server's group JSON with the topics it carries; members given as ids are stored as users with that id. */
    public static Group createOrUpdate(Realm realm, JSONObject json) {
        try {
            JSONObject row = new JSONObject(json.toString());
            JSONArray users = json.optJSONArray("users");
            if (users != null) {
                JSONArray rows = new JSONArray();
                for (int i = 0; i < users.length(); i++) {
                    Object user = users.get(i);
                    rows.put(user instanceof JSONObject ? user : new JSONObject().put("_id", user));
                }
                row.put("users", rows);
            }
            if (json.has("type")) {
                row.put("groupType", GroupType.parse(json.getString("type")));
            }
            if (json.has("lastActivity")) {
                row.put("lastActivity", Thread.millis(json.get("lastActivity")));
            }
            JSONArray threads = json.optJSONArray("threads");
            for (int i = 0; threads != null && i < threads.length(); i++) {
                Thread.createOrUpdate(realm, threads.getJSONObject(i));
            }
            return new Group(realm, realm.createOrUpdateObjectFromJson(GroupDB.class, row));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
