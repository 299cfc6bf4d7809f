/*
 * A Room database holding the account, calls, participants and call metadata in one process-wide
 * instance, built lazily from ContextProvider's context. Room generates the three abstract DAOs,
 * while the metadata DAO is created here and cached on the instance. Joda DateTime values and mode
 * enums are stored through the listed converters.
 */
package com.syvavia.voip.internal.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.syvavia.voip.internal.db.converter.DateTimeConverter;
import com.syvavia.voip.internal.db.converter.ModeConverter;
import com.syvavia.voip.internal.db.dao.AccountDao;
import com.syvavia.voip.internal.db.dao.CallDao;
import com.syvavia.voip.internal.db.dao.CallMetadataDao;
import com.syvavia.voip.internal.db.dao.CallMetadataDao_Impl;
import com.syvavia.voip.internal.db.dao.UserDao;
import com.syvavia.voip.internal.db.entity.Account;
import com.syvavia.voip.internal.db.entity.Call;
import com.syvavia.voip.internal.db.entity.CallMetadata;
import com.syvavia.voip.internal.db.entity.User;
import com.syvavia.voip.internal.provider.ContextProvider;

@Database(entities = {Account.class, Call.class, User.class, CallMetadata.class}, version = 1, exportSchema = false)
@TypeConverters({DateTimeConverter.class, ModeConverter.class})
public abstract class VoipDatabase extends RoomDatabase {

    private static VoipDatabase database;
    private CallMetadataDao callMetadataDao;

    // synchronized so that concurrent first callers build a single database; ContextProvider must
    // already hold a context.
    public static synchronized VoipDatabase get() {
        if (database == null) {
            Context context = ContextProvider.get();
            database = Room.databaseBuilder(context, VoipDatabase.class, "voip.db")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return database;
    }

    public abstract AccountDao getAccountDao();

    public abstract CallDao getCallDao();

    public abstract UserDao getUserDao();

    /** Its _Impl is kept as written, so it is made here rather than by Room. */
    public synchronized CallMetadataDao getCallMetadataDao() {
        // Created once per database instance under its lock, so every caller shares one DAO.
        if (callMetadataDao == null) {
            callMetadataDao = new CallMetadataDao_Impl(this);
        }
        return callMetadataDao;
    }
}
