/*
 * Writes CallMetadata rows through Room. One prepared statement inserts or replaces a whole row,
 * and another overwrites every column of the row matched by callId. Both adapters are built once
 * in the constructor and reused. Each impl method wraps a single adapter call in its own
 * transaction. Absent strings and the two timestamps, which DateTimeConverter turns into strings,
 * are bound as SQL NULL.
 */
package com.syvavia.voip.internal.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvavia.voip.internal.db.converter.DateTimeConverter;
import com.syvavia.voip.internal.db.entity.CallMetadata;

public final class CallMetadataDao_Impl extends com.syvavia.voip.internal.db.dao.CallMetadataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CallMetadata> __insertionAdapterOfCallMetadata;

  private final EntityDeletionOrUpdateAdapter<CallMetadata> __updateAdapterOfCallMetadata;

  public CallMetadataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCallMetadata = new EntityInsertionAdapter<CallMetadata>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict SQLite deletes the clashing row and inserts this one, so
        // inserting an existing key acts as a full overwrite instead of failing.
        return "INSERT OR REPLACE INTO `CallMetadata` (`memberCount`,`callId`,`displayName`,`displayImage`,`displayImageUrl`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallMetadata value) {
        // Placeholders are bound by 1-based position in the column list above, so reordering the
        // query's columns means reordering these binds.
        stmt.bindLong(1, value.getMemberCount());
        if (value.getCallId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCallId());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayName());
        }
        if (value.getDisplayImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayImage());
        }
        if (value.getDisplayImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDisplayImageUrl());
        }
        // Timestamps are stored as the converter's string form; a null result becomes SQL NULL
        // rather than an empty string.
        final String _tmp = DateTimeConverter.fromDateTime(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = DateTimeConverter.fromDateTime(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
      }
    };
    this.__updateAdapterOfCallMetadata = new EntityDeletionOrUpdateAdapter<CallMetadata>(__db) {
      @Override
      public String createQuery() {
        // callId appears both as a SET column and as the WHERE key; OR ABORT stops this statement
        // and undoes its changes if a constraint fails.
        return "UPDATE OR ABORT `CallMetadata` SET `memberCount` = ?,`callId` = ?,`displayName` = ?,`displayImage` = ?,`displayImageUrl` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `callId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallMetadata value) {
        stmt.bindLong(1, value.getMemberCount());
        if (value.getCallId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCallId());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayName());
        }
        if (value.getDisplayImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayImage());
        }
        if (value.getDisplayImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDisplayImageUrl());
        }
        final String _tmp = DateTimeConverter.fromDateTime(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = DateTimeConverter.fromDateTime(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // The eighth placeholder feeds the WHERE clause; with a null callId the test callId = NULL
        // is never true in SQL, so no row is updated.
        if (value.getCallId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCallId());
        }
      }
    };
  }

  @Override
  void insertImpl(CallMetadata callMetadata) {
    // Room throws here if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCallMetadata.insert(callMetadata);
      // Only reached if the insert did not throw; without it, endTransaction in the finally block
      // rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void updateImpl(CallMetadata callMetadata) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here, so an update that
      // matches no row completes silently.
      __updateAdapterOfCallMetadata.handle(callMetadata);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
