/*
 * Creates a Room database builder that drops and rebuilds every table, losing all stored rows,
 * whenever the schema version changes without a migration.
 */
package com.syvavia.ekosdk.internal.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

class RoomUtil {

    static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> cls, String fileName) {
        return Room.databaseBuilder(context, cls, fileName).fallbackToDestructiveMigration();
    }
}
