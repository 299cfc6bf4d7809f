package com.syvavia.Models;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

import io.realm.Realm;
import io.realm.Sort;

/** A topic of a group as stored locally. */
public class Thread {

    /** Returned by lookups that found no thread. */
    public static final ThreadDB ERROR = new ThreadDB();

    public final ThreadDB db;

    private final Realm realm;

    public Thread(Realm realm, ThreadDB db) {
        this.realm = realm;
        this.db = db;
    }

    /** The topic's latest message that is not deleted, or null. */
    public Message getLastMessage() {
        MessageDB message = realm.where(MessageDB.class).equalTo("tid", db.get_id()).equalTo("deleted", false)
                .sort("created", Sort.DESCENDING).findFirst();
        return message == null ? null : new Message(message);
    }

    /** The topic's creator; User.ERROR's data when not stored. */
    public User getUser() {
        UserDB user = realm.where(UserDB.class).equalTo("_id", db.getUid()).findFirst();
        return new User(user == null ? User.ERROR : user);
    }

    /** Moves the group's last activity up to the topic's. */
    public void updateParentLastActivity() {
        GroupDB group = realm.where(GroupDB.class).equalTo("_id", db.getGid()).findFirst();
        if (group != null && group.getLastActivity() < db.getLastActivity()) {
            group.setLastActivity(db.getLastActivity());
        }
    }

    /** The group's general discussion, which thread lists leave out. */
    public boolean isGeneralDiscussionThread() {
        return db != null && "discussion".equals(db.getType());
    }

    /** Stores the server's thread JSON (keys it lacks keep their stored values). */
    public static Thread createOrUpdate(Realm realm, JSONObject json) {
        try {
            JSONObject row = new JSONObject(json.toString());
            Object last = json.has("lastActivity") ? json.get("lastActivity") : json.opt("createdAt");
            if (last != null) {
                row.put("lastActivity", millis(last));
            }
            return new Thread(realm, realm.createOrUpdateObjectFromJson(ThreadDB.class, row));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Stores the thread's message count and, when the JSON has it, the last read segment. */
    public static ThreadUnreadDB createOrUpdateUnread(Realm realm, JSONObject json) {
        try {
            JSONObject row = new JSONObject().put("_id", json.getString("_id")).put("messageCount", json.optInt("messageCount"));
            if (json.has("readToSegment")) {
                row.put("readToSegment", json.getInt("readToSegment"));
            }
            return realm.createOrUpdateObjectFromJson(ThreadUnreadDB.class, row);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** A server time (epoch millis or ISO-8601 text) as epoch millis. */
    static long millis(Object time) {
        return time instanceof Number ? ((Number) time).longValue() : DateTime.parse(time.toString()).getMillis();
    }
}
