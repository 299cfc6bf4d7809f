/*
 * Room database over EventEntity's event table, stored as calendar.db at version 1 and shared as
 * one instance.
 */
package com.syvavia.calendar.model

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [EventEntity::class], version = 1, exportSchema = false)
abstract class CalendarDatabase : RoomDatabase() {
    abstract fun eventDao(): EventDao

    companion object {
        @Volatile
        private var instance: CalendarDatabase? = null

        /**
         * Checks again inside the lock so two first callers build only one instance.
         */
        fun get(context: Context): CalendarDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, CalendarDatabase::class.java, "calendar.db").build().also { instance = it }
        }
    }
}
