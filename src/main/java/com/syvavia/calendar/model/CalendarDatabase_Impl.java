/*
 * Room's concrete CalendarDatabase. It opens the SQLite file through the configured open-helper
 * factory, creates the event table on a new file, watches that table for changes and hands out one
 * EventDao_Impl. createOpenHelper wires a RoomOpenHelper whose delegate is called in SQLite's
 * create and open sequence. onOpen keeps the connection and starts invalidation tracking, which
 * addInvalidatedCallback and the Flowable queries need to hear of writes.
 */
package com.syvavia.calendar.model;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.HashMap;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CalendarDatabase_Impl extends CalendarDatabase {
    // Built lazily by eventDao; volatile so a thread that sees it set also sees it fully
    // constructed.
    private volatile EventDao _eventDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 matches the @Database version. The two strings passed after the
        // delegate are schema identity hashes that RoomOpenHelper checks against
        // room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Columns follow EventEntity: non-null fields such as start, end, isAllDay,
                // created, updated and deleted are NOT NULL. id is the primary key that
                // insertEntity's REPLACE conflicts on.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `event` (`eventId` TEXT, `title` TEXT, `description` TEXT, `type` TEXT, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `timeZone` TEXT, `isAllDay` INTEGER NOT NULL, `room` TEXT, `conferenceLink` TEXT, `color` TEXT, `attachments` TEXT, `inviter` TEXT, `invitees` TEXT, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `id` TEXT NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the identity hash so later opens can check the file against this schema.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c4a1e8f0b2d9e7a6c3b5d1f4e2a7c9b8')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only event; createAllTables uses IF NOT EXISTS and INSERT OR REPLACE, so
                // running it afterwards rebuilds cleanly.
                _db.execSQL("DROP TABLE IF EXISTS `event`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Gives each callback registered on the builder the newly created database.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Kept before tracking starts so queries and the invalidation tracker use this
                // open connection.
                mDatabase = _db;
                // Without this, observers of event would not learn of inserts, updates or deletes.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Nothing is done around migrations, as version 1 has none to run.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Reports every existing schema as valid without comparing columns, so a file with
                // a different event table is opened as is.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c4a1e8f0b2d9e7a6c3b5d1f4e2a7c9b8", "5e0b1d7c9a3f2e4d6b8a0c1e3f5d7b9a");
        // The name comes from the builder, calendar.db, and the callback above drives create and
        // open.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, so both maps are empty and only event is watched.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "event");
    }

    @Override
    public void clearAllTables() {
        // Room throws here on the main thread, since the delete, checkpoint and VACUUM below
        // block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `event`");
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction whether or not the delete succeeded; if
            // setTransactionSuccessful was not reached, the delete rolls back.
            super.endTransaction();
            // Checkpoints the write-ahead log before VACUUM; VACUUM is skipped inside an outer
            // transaction, where SQLite refuses it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public EventDao eventDao() {
        // Fast path without a lock once the DAO exists; the second check inside synchronized keeps
        // two threads from building two.
        if (_eventDao != null) {
            return _eventDao;
        } else {
            synchronized (this) {
                if (_eventDao == null) {
                    _eventDao = new EventDao_Impl(this);
                }
                return _eventDao;
            }
        }
    }
}
