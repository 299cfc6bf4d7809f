package com.syvavia.Models;

import org.json.JSONObject;

import io.realm.Realm;

/** A user of the network as stored locally. */
public class User {

    public final UserDB db;

    public User(UserDB db) {
        this.db = db;
    }

    public static String fullName(UserDB user) {
        String first = user.getFirstname() != null ? user.getFirstname() : "";
        String last = user.getLastname() != null ? user.getLastname() : "";
        return (first + " " + last).trim();
    }

    /** Stores the user JSON (keys it lacks keep their stored values); null stores nothing. */
    public static User createOrUpdate(Realm realm, JSONObject json) {
        return json == null ? null : new User(realm.createOrUpdateObjectFromJson(UserDB.class, json));
    }
}
