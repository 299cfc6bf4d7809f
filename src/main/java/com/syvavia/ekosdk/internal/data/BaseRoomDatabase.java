/*
 * Shared initializer for the SDK's Room databases. A database is built only when the passed
 * instance is null. Otherwise the call logs an error and returns the existing instance, so
 * subclasses can assign the result back to their static field on every call.
 */
package com.syvavia.ekosdk.internal.data;

import android.content.Context;

import androidx.room.RoomDatabase;

import com.google.common.base.Preconditions;

import timber.log.Timber;

abstract class BaseRoomDatabase extends RoomDatabase {

    /**
     * callback would be no-op
     */
    private final static Callback NO_CALLBACK = new Callback() {
    };

    static synchronized <T extends BaseRoomDatabase> T init(Context context, Class<T> baseDb, String fileName, T instance) {
        return init(context, baseDb, fileName, instance, NO_CALLBACK);
    }

    static synchronized <T extends BaseRoomDatabase> T init(Context context, Class<T> baseDb, String fileName, T instance, Callback callback) {
        // The application context is used so the database does not hold onto an Activity or other
        // short-lived context.
        context = context.getApplicationContext();
        if (instance == null) {
            // A null callback fails here with a NullPointerException before any build is
            // attempted.
            Preconditions.checkNotNull(callback, "RoomDatabase.Callback is null");
            instance = RoomUtil.databaseBuilder(context, baseDb, fileName)
                    .addCallback(callback)
                    .build();
        } else {
            Timber.tag(baseDb.getName())
                    .e("Database is not null (%s). Called init multiple times?", instance);
        }

        return instance;
    }
}
