/*
 * Static helpers around one Realm configuration. getInstance opens a Realm for it, and close,
 * addRealmChangeListener and removeRealmChangeListener do nothing when given null. close also
 * skips a Realm that is already closed.
 */
package com.syvavia.App;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmResults;

/**
 * Hands out Realm instances of the app's configuration and closes or unhooks them null-safely.
 */
public class RealmLogger {
    /**
     * The default configuration. It is public and assignable, so replacing it changes what later
     * getInstance and getConfig calls use.
     */
    public static RealmConfiguration config = new RealmConfiguration.Builder().build();

    public static RealmConfiguration getConfig() {
        return config;
    }

    public static Realm getInstance() {
        // Each call opens an instance that the caller must close, for example through close below.
        return Realm.getInstance(config);
    }

    public static void close(Realm realm) {
        // The isClosed check makes a second close on the same instance a no-op.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    public static void addRealmChangeListener(RealmResults results, RealmChangeListener listener) {
        if (results != null) {
            results.addChangeListener(listener);
        }
    }

    public static void addRealmChangeListener(RealmObject object, RealmChangeListener listener) {
        if (object != null) {
            object.addChangeListener(listener);
        }
    }

    public static void removeRealmChangeListener(RealmResults results, RealmChangeListener listener) {
        if (results != null) {
            results.removeChangeListener(listener);
        }
    }

    public static void removeRealmChangeListener(RealmObject object, RealmChangeListener listener) {
        if (object != null) {
            object.removeChangeListener(listener);
        }
    }

    public static void removeRealmChangeListener(Realm realm, RealmChangeListener listener) {
        if (realm != null) {
            realm.removeChangeListener(listener);
        }
    }
}
