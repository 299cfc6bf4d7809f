/*
 * Maps rows of the SQLite `event` table to and from EventEntity objects through Room, implementing
 * EventDao. Writes go through an insertion adapter, an update adapter and four shared statements.
 * Each write runs inside a database transaction and is wrapped in an RxJava Completable that does
 * nothing until it is subscribed. Reads bind their arguments once, then on each run open a cursor
 * and decode every column through the same converter instances that the write adapters use to
 * encode it. Lookups by id or eventId return one entity, once or reactively, and a paging factory
 * serves non-deleted events that overlap a time range.
 */
package com.syvavia.calendar.model;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvavia.calendar.model.converter.DateTimeConverter;
import com.syvavia.calendar.model.converter.DateTimeZoneConverter;
import com.syvavia.calendar.model.converter.EventAttachmentsConverter;
import com.syvavia.calendar.model.converter.EventColorConverter;
import com.syvavia.calendar.model.converter.EventInviteesConverter;
import com.syvavia.calendar.model.converter.EventTypeConverter;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * One instance is tied to a single RoomDatabase. The constructor creates every adapter and
 * statement against that database, and they are reused for the instance's lifetime, so sharing one
 * DAO keeps the compiled write statements cached.
 */
@SuppressWarnings("unchecked")
public final class EventDao_Impl implements EventDao {
    /**
     * Database that all transactions, queries and table-invalidation tracking for the Rx and
     * paging reads go through.
     */
    private final RoomDatabase __db;

    /**
     * Builds and binds the INSERT OR REPLACE statement for a whole entity; only insertEntity uses
     * it.
     */
    private final EntityInsertionAdapter<com.syvavia.calendar.model.EventEntity> __insertionAdapterOfEventEntity;

    /**
     * Builds and binds the UPDATE OR ABORT statement keyed by id; only updateEntity uses it.
     */
    private final EntityDeletionOrUpdateAdapter<com.syvavia.calendar.model.EventEntity> __updateAdapterOfEventEntity;

    /**
     * One instance of each converter serves both the adapters' bind code and the read methods'
     * cursor mapping, so a column is always encoded and decoded by the same object. This one maps
     * type to and from a string key.
     */
    private final EventTypeConverter __eventTypeConverter = new EventTypeConverter();

    /**
     * Used for four columns: start, end, created and updated. Each is written as a long through
     * toLong and read back through toDateTime.
     */
    private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

    /**
     * Turns the time zone into a string id for the timeZone column, and that id back into a
     * DateTimeZone on read.
     */
    private final DateTimeZoneConverter __dateTimeZoneConverter = new DateTimeZoneConverter();

    /**
     * Writes color as the string from toApiKey; reads turn it back through toEvenColor.
     */
    private final EventColorConverter __eventColorConverter = new EventColorConverter();

    /**
     * Writes the attachment list as one JSON string through toJson, and rebuilds it as an
     * ArrayList through toAttachments.
     */
    private final EventAttachmentsConverter __eventAttachmentsConverter = new EventAttachmentsConverter();

    /**
     * Writes the invitee list as one JSON string, and rebuilds it as an ArrayList through
     * toInvitees.
     */
    private final EventInviteesConverter __eventInviteesConverter = new EventInviteesConverter();

    /**
     * Each SharedSQLiteStatement compiles its SQL once and hands that statement out through
     * acquire. The methods below release it in a finally block so the next caller can reuse it.
     * While one caller holds it, a concurrent acquire gets a freshly compiled statement instead.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteEventById;

    /**
     * Compiled lazily, like the other three, the first time its method's Completable runs.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteEventByEventId;

    /**
     * Backs softDeleteEvent; it changes only the deleted flag of the row keyed by id.
     */
    private final SharedSQLiteStatement __preparedStmtOfSoftDeleteEvent;

    /**
     * Backs updateConferenceLink; it changes only the conferenceLink column of the row keyed by
     * id.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateConferenceLink;

    /**
     * Only creates the adapter and statement objects. No SQL is compiled or run here, because each
     * createQuery is called only when its statement is first acquired.
     */
    public EventDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEventEntity = new EntityInsertionAdapter<com.syvavia.calendar.model.EventEntity>(__db) {
            @Override
            public String createQuery() {
                // The order of the column list defines bind indexes 1 to 18 in bind below, so
                // reordering one side without the other writes values into the wrong columns. With
                // OR REPLACE, a row that clashes with an existing row on a unique or primary key
                // makes SQLite delete the old row and insert the new one. Inserting an entity
                // whose key already exists therefore overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `event` (`eventId`,`title`,`description`,`type`,`start`,`end`,`timeZone`,`isAllDay`,`room`,`conferenceLink`,`color`,`attachments`,`inviter`,`invitees`,`created`,`updated`,`id`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, com.syvavia.calendar.model.EventEntity value) {
                if (value.getEventId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEventId());
                }
                // A null title binds NULL, and the readers hand it back as a null string through
                // getString.
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDescription());
                }
                // Type is stored as the converter's string key, not as an enum ordinal, so the
                // column depends only on what toApiKey returns.
                final String _tmp = __eventTypeConverter.toApiKey(value.getType());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                // Start and end are passed straight to bindLong with no null branch, so these
                // columns always receive whatever long toLong returns.
                stmt.bindLong(5, __dateTimeConverter.toLong(value.getStart()));
                stmt.bindLong(6, __dateTimeConverter.toLong(value.getEnd()));
                // A null result from toId stores NULL, and toDateTimeZone then receives null on
                // read.
                final String _tmp_1 = __dateTimeZoneConverter.toId(value.getTimeZone());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }
                // Booleans are stored as 1 or 0. The read methods treat any nonzero value as true.
                final int _tmp_2 = value.isAllDay() ? 1 : 0;
                stmt.bindLong(8, _tmp_2);
                if (value.getRoom() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getRoom());
                }
                if (value.getConferenceLink() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getConferenceLink());
                }
                // Color is stored as a string key; a null key leaves the column NULL.
                final String _tmp_3 = __eventColorConverter.toApiKey(value.getColor());
                if (_tmp_3 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_3);
                }
                // The whole attachment list goes into one text column, so SQL cannot filter on
                // individual attachments.
                final String _tmp_4 = __eventAttachmentsConverter.toJson(value.getAttachments());
                if (_tmp_4 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_4);
                }
                if (value.getInviter() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getInviter());
                }
                // Invitees are serialised the same way as attachments, into a single JSON string
                // in column 14.
                final String _tmp_5 = __eventInviteesConverter.toJson(value.getInvitees());
                if (_tmp_5 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_5);
                }
                // Created and updated use the same long encoding as start and end, and are also
                // bound without a null branch.
                stmt.bindLong(15, __dateTimeConverter.toLong(value.getCreated()));
                stmt.bindLong(16, __dateTimeConverter.toLong(value.getUpdated()));
                // Id is bound next to last. This matches its place in the column list, not its
                // first place in the EventEntity constructor that the reads call.
                if (value.getId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getId());
                }
                // This is the flag that softDeleteEvent also writes and that the paged range query
                // filters on.
                final int _tmp_6 = value.getDeleted() ? 1 : 0;
                stmt.bindLong(18, _tmp_6);
            }
        };
        this.__updateAdapterOfEventEntity = new EntityDeletionOrUpdateAdapter<com.syvavia.calendar.model.EventEntity>(__db) {
            @Override
            public String createQuery() {
                // Sets the same eighteen columns in the same order as the insert, plus a
                // nineteenth placeholder in WHERE for the id, so one entity supplies both the new
                // values and the key. On a constraint violation, OR ABORT cancels this statement
                // and throws. The exception leaves updateEntity's transaction unmarked, so it
                // rolls back.
                return "UPDATE OR ABORT `event` SET `eventId` = ?,`title` = ?,`description` = ?,`type` = ?,`start` = ?,`end` = ?,`timeZone` = ?,`isAllDay` = ?,`room` = ?,`conferenceLink` = ?,`color` = ?,`attachments` = ?,`inviter` = ?,`invitees` = ?,`created` = ?,`updated` = ?,`id` = ?,`deleted` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, com.syvavia.calendar.model.EventEntity value) {
                if (value.getEventId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEventId());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDescription());
                }
                final String _tmp = __eventTypeConverter.toApiKey(value.getType());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                stmt.bindLong(5, __dateTimeConverter.toLong(value.getStart()));
                stmt.bindLong(6, __dateTimeConverter.toLong(value.getEnd()));
                final String _tmp_1 = __dateTimeZoneConverter.toId(value.getTimeZone());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_1);
                }
                final int _tmp_2 = value.isAllDay() ? 1 : 0;
                stmt.bindLong(8, _tmp_2);
                if (value.getRoom() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getRoom());
                }
                if (value.getConferenceLink() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getConferenceLink());
                }
                final String _tmp_3 = __eventColorConverter.toApiKey(value.getColor());
                if (_tmp_3 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_3);
                }
                final String _tmp_4 = __eventAttachmentsConverter.toJson(value.getAttachments());
                if (_tmp_4 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_4);
                }
                if (value.getInviter() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getInviter());
                }
                final String _tmp_5 = __eventInviteesConverter.toJson(value.getInvitees());
                if (_tmp_5 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_5);
                }
                stmt.bindLong(15, __dateTimeConverter.toLong(value.getCreated()));
                stmt.bindLong(16, __dateTimeConverter.toLong(value.getUpdated()));
                if (value.getId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getId());
                }
                final int _tmp_6 = value.getDeleted() ? 1 : 0;
                stmt.bindLong(18, _tmp_6);
                // Index 19 repeats the id for the WHERE clause. The SET list assigns id from the
                // same value, so the key never changes here. An entity whose id matches no row
                // updates nothing and raises no error.
                if (value.getId() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getId());
                }
            }
        };
        // Hard delete: removes the row whose id matches, leaving nothing for the lookups to find.
        this.__preparedStmtOfDeleteEventById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from event where id = ?";
                return _query;
            }
        };
        // Removes every row whose eventId matches, which can be more than one row if eventId
        // values repeat.
        this.__preparedStmtOfDeleteEventByEventId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from event where eventId = ?";
                return _query;
            }
        };
        // Only flips the deleted flag; the row and its other columns stay. The id and eventId
        // lookups still return a flagged row, while the paged range query skips rows flagged 1.
        this.__preparedStmtOfSoftDeleteEvent = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update event set deleted = ? where id = ?";
                return _query;
            }
        };
        // Changes a single column, so it avoids the full-row rewrite that updateEntity performs.
        this.__preparedStmtOfUpdateConferenceLink = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update event set conferenceLink = ? where id = ?";
                return _query;
            }
        };
    }

    /**
     * Completable.fromCallable defers the write until subscription, and each new subscription
     * repeats it. Calling setTransactionSuccessful before endTransaction commits. If insert
     * throws, that call is skipped, endTransaction rolls back, and the error reaches the
     * subscriber.
     */
    @Override
    public Completable insertEntity(final EventEntity entity) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Room's beginTransaction rejects calls on the main thread unless the database
                // allows main-thread queries, so subscription has to happen on a background
                // scheduler.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfEventEntity.insert(entity);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * The same deferred, transactional pattern as insertEntity, but through the update adapter,
     * which needs the entity's id to find the row.
     */
    @Override
    public Completable updateEntity(final EventEntity entity) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // Handle returns the number of rows changed, but the count is dropped. The
                    // Completable completes the same way whether or not any row matched the
                    // entity's id.
                    __updateAdapterOfEventEntity.handle(entity);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * The id is bound before the transaction opens. A null id binds SQL NULL, and because `id =
     * NULL` is never true in SQL, the delete then removes nothing and still completes normally.
     */
    @Override
    public Completable deleteEventById(final String id) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEventById.acquire();
                if (id == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, id);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    // Release runs after endTransaction inside finally, returning the compiled
                    // statement to the shared slot whether the delete succeeded or threw.
                    __preparedStmtOfDeleteEventById.release(_stmt);
                }
            }
        });
    }

    /**
     * Same acquire, bind, execute and release sequence as deleteEventById. Zero matching rows is
     * not an error, and the Completable simply completes.
     */
    @Override
    public Completable deleteEventByEventId(final String eventId) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEventByEventId.acquire();
                if (eventId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, eventId);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteEventByEventId.release(_stmt);
                }
            }
        });
    }

    /**
     * Passing true binds 1 and passing false binds 0, so false undoes an earlier soft delete and
     * makes the row visible to the paged query again.
     */
    @Override
    public Completable softDeleteEvent(final String id, final boolean deleted) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfSoftDeleteEvent.acquire();
                // Placeholder 1 is the new flag value and placeholder 2 is the id, in the order
                // they appear in the SQL.
                final int _tmp = deleted ? 1 : 0;
                _stmt.bindLong(1, _tmp);
                if (id == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, id);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfSoftDeleteEvent.release(_stmt);
                }
            }
        });
    }

    /**
     * Placeholder order is the reverse of the parameter order: conferenceLink fills index 1 in SET
     * and id fills index 2 in WHERE. A null conferenceLink clears the column to SQL NULL, which
     * the readers return as a null string.
     */
    @Override
    public Completable updateConferenceLink(final String id, final String conferenceLink) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateConferenceLink.acquire();
                if (conferenceLink == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, conferenceLink);
                }
                if (id == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, id);
                }
                __db.beginTransaction();
                try {
                    // The affected-row count is ignored, so an unknown id completes silently
                    // without changing anything.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateConferenceLink.release(_stmt);
                }
            }
        });
    }

    /**
     * The query comes from RoomSQLiteQuery's pool and is bound once here, not on each emission.
     * Every rerun of the callable reuses the same bound id.
     */
    @Override
    public Flowable<EventEntity> getEventById(final String id) {
        final String _sql = "select * from event where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // RxRoom.createFlowable runs the callable on subscription and again each time Room reports
        // a change to the `event` table, including changes to unrelated rows. The false argument
        // means the query is not wrapped in a transaction. When no row matches, the null result is
        // not emitted, so the stream stays silent until a matching row appears.
        return RxRoom.createFlowable(__db, false, new String[]{"event"}, new Callable<EventEntity>() {
            @Override
            public EventEntity call() throws Exception {
                // Here false asks DBUtil not to copy the cursor into memory, and null supplies no
                // cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name on every run. getColumnIndexOrThrow
                    // throws if a column is absent, which with select * happens only when the
                    // table lacks one of these columns.
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
                    final int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllDay");
                    final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
                    final int _cursorIndexOfConferenceLink = CursorUtil.getColumnIndexOrThrow(_cursor, "conferenceLink");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
                    final int _cursorIndexOfInviter = CursorUtil.getColumnIndexOrThrow(_cursor, "inviter");
                    final int _cursorIndexOfInvitees = CursorUtil.getColumnIndexOrThrow(_cursor, "invitees");
                    final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                    final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final EventEntity _result;
                    // Only the first row is mapped. With no matching row, _result stays null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpEventId;
                        _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfType);
                        final EventType _tmpType;
                        _tmpType = __eventTypeConverter.toEventType(_tmp);
                        final DateTime _tmpStart;
                        final long _tmp_1;
                        _tmp_1 = _cursor.getLong(_cursorIndexOfStart);
                        _tmpStart = __dateTimeConverter.toDateTime(_tmp_1);
                        final DateTime _tmpEnd;
                        final long _tmp_2;
                        _tmp_2 = _cursor.getLong(_cursorIndexOfEnd);
                        _tmpEnd = __dateTimeConverter.toDateTime(_tmp_2);
                        final DateTimeZone _tmpTimeZone;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfTimeZone);
                        _tmpTimeZone = __dateTimeZoneConverter.toDateTimeZone(_tmp_3);
                        final boolean _tmpIsAllDay;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAllDay);
                        // A stored 1 becomes true and 0 becomes false; any other nonzero value
                        // also reads as true.
                        _tmpIsAllDay = _tmp_4 != 0;
                        final String _tmpRoom;
                        _tmpRoom = _cursor.getString(_cursorIndexOfRoom);
                        final String _tmpConferenceLink;
                        _tmpConferenceLink = _cursor.getString(_cursorIndexOfConferenceLink);
                        final EventColor _tmpColor;
                        final String _tmp_5;
                        _tmp_5 = _cursor.getString(_cursorIndexOfColor);
                        _tmpColor = __eventColorConverter.toEvenColor(_tmp_5);
                        final ArrayList<EventAttachment> _tmpAttachments;
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfAttachments);
                        _tmpAttachments = __eventAttachmentsConverter.toAttachments(_tmp_6);
                        final String _tmpInviter;
                        _tmpInviter = _cursor.getString(_cursorIndexOfInviter);
                        final ArrayList<EventInvitee> _tmpInvitees;
                        final String _tmp_7;
                        _tmp_7 = _cursor.getString(_cursorIndexOfInvitees);
                        _tmpInvitees = __eventInviteesConverter.toInvitees(_tmp_7);
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        // The constructor takes id first and otherwise follows its own order, not
                        // the column order. Created, updated and deleted are not constructor
                        // arguments, so they are set afterwards from their own columns.
                        _result = new EventEntity(_tmpId,_tmpEventId,_tmpTitle,_tmpDescription,_tmpType,_tmpStart,_tmpEnd,_tmpTimeZone,_tmpIsAllDay,_tmpRoom,_tmpConferenceLink,_tmpColor,_tmpAttachments,_tmpInviter,_tmpInvitees);
                        final DateTime _tmpCreated;
                        final long _tmp_8;
                        _tmp_8 = _cursor.getLong(_cursorIndexOfCreated);
                        _tmpCreated = __dateTimeConverter.toDateTime(_tmp_8);
                        _result.setCreated(_tmpCreated);
                        final DateTime _tmpUpdated;
                        final long _tmp_9;
                        _tmp_9 = _cursor.getLong(_cursorIndexOfUpdated);
                        _tmpUpdated = __dateTimeConverter.toDateTime(_tmp_9);
                        _result.setUpdated(_tmpUpdated);
                        final boolean _tmpDeleted;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfDeleted);
                        _tmpDeleted = _tmp_10 != 0;
                        _result.setDeleted(_tmpDeleted);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every run, even when a converter throws, while
                    // _statement stays bound for the next rerun.
                    _cursor.close();
                }
            }

            // The pooled query goes back to RoomSQLiteQuery only when this callable is garbage
            // collected, because the Flowable may rerun it at any time while subscribed.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Unlike the Flowable lookups, this runs the query once per subscription and does not watch
     * the table. Maybe.fromCallable turns a null result into an empty completion, so a missing
     * eventId gives onComplete with no item.
     */
    @Override
    public Maybe<EventEntity> getEventByEventIdAsMaybe(final String eventId) {
        final String _sql = "select * from event where eventId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (eventId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, eventId);
        }
        return Maybe.fromCallable(new Callable<EventEntity>() {
            @Override
            public EventEntity call() throws Exception {
                // Each subscription opens a new cursor over the same bound statement, so
                // resubscribing reflects the current table contents.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
                    final int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllDay");
                    final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
                    final int _cursorIndexOfConferenceLink = CursorUtil.getColumnIndexOrThrow(_cursor, "conferenceLink");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
                    final int _cursorIndexOfInviter = CursorUtil.getColumnIndexOrThrow(_cursor, "inviter");
                    final int _cursorIndexOfInvitees = CursorUtil.getColumnIndexOrThrow(_cursor, "invitees");
                    final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                    final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final EventEntity _result;
                    // If several rows share the eventId, only the one the cursor returns first is
                    // mapped. The query has no ORDER BY, so SQLite decides which row that is.
                    if (_cursor.moveToFirst()) {
                        final String _tmpEventId;
                        _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfType);
                        final EventType _tmpType;
                        _tmpType = __eventTypeConverter.toEventType(_tmp);
                        final DateTime _tmpStart;
                        final long _tmp_1;
                        _tmp_1 = _cursor.getLong(_cursorIndexOfStart);
                        _tmpStart = __dateTimeConverter.toDateTime(_tmp_1);
                        final DateTime _tmpEnd;
                        final long _tmp_2;
                        _tmp_2 = _cursor.getLong(_cursorIndexOfEnd);
                        _tmpEnd = __dateTimeConverter.toDateTime(_tmp_2);
                        final DateTimeZone _tmpTimeZone;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfTimeZone);
                        _tmpTimeZone = __dateTimeZoneConverter.toDateTimeZone(_tmp_3);
                        final boolean _tmpIsAllDay;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAllDay);
                        _tmpIsAllDay = _tmp_4 != 0;
                        final String _tmpRoom;
                        _tmpRoom = _cursor.getString(_cursorIndexOfRoom);
                        final String _tmpConferenceLink;
                        _tmpConferenceLink = _cursor.getString(_cursorIndexOfConferenceLink);
                        final EventColor _tmpColor;
                        final String _tmp_5;
                        _tmp_5 = _cursor.getString(_cursorIndexOfColor);
                        _tmpColor = __eventColorConverter.toEvenColor(_tmp_5);
                        final ArrayList<EventAttachment> _tmpAttachments;
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfAttachments);
                        _tmpAttachments = __eventAttachmentsConverter.toAttachments(_tmp_6);
                        final String _tmpInviter;
                        _tmpInviter = _cursor.getString(_cursorIndexOfInviter);
                        final ArrayList<EventInvitee> _tmpInvitees;
                        final String _tmp_7;
                        _tmp_7 = _cursor.getString(_cursorIndexOfInvitees);
                        _tmpInvitees = __eventInviteesConverter.toInvitees(_tmp_7);
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        // This builds the same entity shape as getEventById, with the three
                        // trailing fields set below.
                        _result = new EventEntity(_tmpId,_tmpEventId,_tmpTitle,_tmpDescription,_tmpType,_tmpStart,_tmpEnd,_tmpTimeZone,_tmpIsAllDay,_tmpRoom,_tmpConferenceLink,_tmpColor,_tmpAttachments,_tmpInviter,_tmpInvitees);
                        final DateTime _tmpCreated;
                        final long _tmp_8;
                        _tmp_8 = _cursor.getLong(_cursorIndexOfCreated);
                        _tmpCreated = __dateTimeConverter.toDateTime(_tmp_8);
                        _result.setCreated(_tmpCreated);
                        final DateTime _tmpUpdated;
                        final long _tmp_9;
                        _tmp_9 = _cursor.getLong(_cursorIndexOfUpdated);
                        _tmpUpdated = __dateTimeConverter.toDateTime(_tmp_9);
                        _result.setUpdated(_tmpUpdated);
                        final boolean _tmpDeleted;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfDeleted);
                        _tmpDeleted = _tmp_10 != 0;
                        // A row soft-deleted through softDeleteEvent is still returned here, with
                        // deleted set to true.
                        _result.setDeleted(_tmpDeleted);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is released back to the pool once this callable is collected, as in
            // getEventById.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Same mapping as getEventByEventIdAsMaybe, but observed through RxRoom, so the query reruns
     * on every change to `event`. Each emission is a new EventEntity instance, and nothing
     * suppresses repeats, so subscribers get an item even when the row content did not change.
     */
    @Override
    public Flowable<EventEntity> getEventByEventIdAsFlowable(final String eventId) {
        final String _sql = "select * from event where eventId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (eventId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, eventId);
        }
        return RxRoom.createFlowable(__db, false, new String[]{"event"}, new Callable<EventEntity>() {
            @Override
            public EventEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
                    final int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllDay");
                    final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
                    final int _cursorIndexOfConferenceLink = CursorUtil.getColumnIndexOrThrow(_cursor, "conferenceLink");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
                    final int _cursorIndexOfInviter = CursorUtil.getColumnIndexOrThrow(_cursor, "inviter");
                    final int _cursorIndexOfInvitees = CursorUtil.getColumnIndexOrThrow(_cursor, "invitees");
                    final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                    final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
                    final EventEntity _result;
                    // As with the Maybe variant, only the first matching row is used, and a
                    // missing row produces no emission.
                    if (_cursor.moveToFirst()) {
                        final String _tmpEventId;
                        _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfType);
                        final EventType _tmpType;
                        _tmpType = __eventTypeConverter.toEventType(_tmp);
                        final DateTime _tmpStart;
                        final long _tmp_1;
                        _tmp_1 = _cursor.getLong(_cursorIndexOfStart);
                        _tmpStart = __dateTimeConverter.toDateTime(_tmp_1);
                        final DateTime _tmpEnd;
                        final long _tmp_2;
                        _tmp_2 = _cursor.getLong(_cursorIndexOfEnd);
                        _tmpEnd = __dateTimeConverter.toDateTime(_tmp_2);
                        final DateTimeZone _tmpTimeZone;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfTimeZone);
                        _tmpTimeZone = __dateTimeZoneConverter.toDateTimeZone(_tmp_3);
                        final boolean _tmpIsAllDay;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAllDay);
                        _tmpIsAllDay = _tmp_4 != 0;
                        final String _tmpRoom;
                        _tmpRoom = _cursor.getString(_cursorIndexOfRoom);
                        final String _tmpConferenceLink;
                        _tmpConferenceLink = _cursor.getString(_cursorIndexOfConferenceLink);
                        final EventColor _tmpColor;
                        final String _tmp_5;
                        _tmp_5 = _cursor.getString(_cursorIndexOfColor);
                        _tmpColor = __eventColorConverter.toEvenColor(_tmp_5);
                        final ArrayList<EventAttachment> _tmpAttachments;
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfAttachments);
                        _tmpAttachments = __eventAttachmentsConverter.toAttachments(_tmp_6);
                        final String _tmpInviter;
                        _tmpInviter = _cursor.getString(_cursorIndexOfInviter);
                        final ArrayList<EventInvitee> _tmpInvitees;
                        final String _tmp_7;
                        _tmp_7 = _cursor.getString(_cursorIndexOfInvitees);
                        _tmpInvitees = __eventInviteesConverter.toInvitees(_tmp_7);
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _result = new EventEntity(_tmpId,_tmpEventId,_tmpTitle,_tmpDescription,_tmpType,_tmpStart,_tmpEnd,_tmpTimeZone,_tmpIsAllDay,_tmpRoom,_tmpConferenceLink,_tmpColor,_tmpAttachments,_tmpInviter,_tmpInvitees);
                        final DateTime _tmpCreated;
                        final long _tmp_8;
                        _tmp_8 = _cursor.getLong(_cursorIndexOfCreated);
                        _tmpCreated = __dateTimeConverter.toDateTime(_tmp_8);
                        _result.setCreated(_tmpCreated);
                        final DateTime _tmpUpdated;
                        final long _tmp_9;
                        _tmp_9 = _cursor.getLong(_cursorIndexOfUpdated);
                        _tmpUpdated = __dateTimeConverter.toDateTime(_tmp_9);
                        _result.setUpdated(_tmpUpdated);
                        final boolean _tmpDeleted;
                        final int _tmp_10;
                        _tmp_10 = _cursor.getInt(_cursorIndexOfDeleted);
                        _tmpDeleted = _tmp_10 != 0;
                        // The deleted flag is exposed rather than filtered out, so subscribers
                        // must check it themselves to hide soft-deleted events.
                        _result.setDeleted(_tmpDeleted);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns a factory for paged range results instead of a list, so large ranges load page by
     * page.
     */
    @Override
    public DataSource.Factory<Integer, EventEntity> getPartialEventDataSourceFactory(final long from,
            final long to) {
        // AND binds tighter than OR, so a row matches when it starts before `from` and ends after
        // it, or when it starts within `from` to `to` inclusive. With from=100 and to=200, start
        // 50 end 150 matches the first branch; start 150 end 300 and start 200 match the second.
        // Start 50 end 100 fails because end must exceed from, and start 201 fails. Rows
        // soft-deleted with 1 fail the deleted test. On equal start and end, isAllDay 1 sorts
        // before 0.
        final String _sql = "select * from event where (start < ? and `end` > ? or start >= ? and start <= ?) and deleted = '0' order by start ASC, `end` ASC, isAllDay DESC";
        // There are four placeholders: `from` fills the first three and `to` only the fourth. Both
        // must use the same long encoding as DateTimeConverter.toLong so that comparisons against
        // start and end line up.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, from);
        _argIndex = 2;
        _statement.bindLong(_argIndex, from);
        _argIndex = 3;
        _statement.bindLong(_argIndex, from);
        _argIndex = 4;
        _statement.bindLong(_argIndex, to);
        // Each create call builds a new LimitOffsetDataSource around the same bound _statement.
        // When the `event` table changes, the current source is invalidated, and the paging
        // library asks this factory for a fresh one, which reruns the range query.
        return new DataSource.Factory<Integer, EventEntity>() {
            @Override
            public LimitOffsetDataSource<EventEntity> create() {
                // LimitOffsetDataSource counts all matching rows for the total size and loads
                // pages by wrapping the query with LIMIT and OFFSET. The false argument means
                // these reads are not wrapped in a transaction, and "event" is the table it
                // watches for invalidation.
                return new LimitOffsetDataSource<EventEntity>(__db, _statement, false, "event") {
                    @Override
                    protected List<EventEntity> convertRows(Cursor cursor) {
                        final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(cursor, "start");
                        final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(cursor, "end");
                        final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(cursor, "timeZone");
                        final int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(cursor, "isAllDay");
                        final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(cursor, "room");
                        final int _cursorIndexOfConferenceLink = CursorUtil.getColumnIndexOrThrow(cursor, "conferenceLink");
                        final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                        final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(cursor, "attachments");
                        final int _cursorIndexOfInviter = CursorUtil.getColumnIndexOrThrow(cursor, "inviter");
                        final int _cursorIndexOfInvitees = CursorUtil.getColumnIndexOrThrow(cursor, "invitees");
                        final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                        final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(cursor, "updated");
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
                        // The list capacity is the page's row count, so adding the mapped rows
                        // never resizes it.
                        final List<EventEntity> _result = new ArrayList<EventEntity>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final EventEntity _item;
                            final String _tmpEventId;
                            _tmpEventId = cursor.getString(_cursorIndexOfEventId);
                            final String _tmpTitle;
                            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                            final String _tmpDescription;
                            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                            final String _tmp;
                            _tmp = cursor.getString(_cursorIndexOfType);
                            final EventType _tmpType;
                            _tmpType = __eventTypeConverter.toEventType(_tmp);
                            final DateTime _tmpStart;
                            final long _tmp_1;
                            _tmp_1 = cursor.getLong(_cursorIndexOfStart);
                            _tmpStart = __dateTimeConverter.toDateTime(_tmp_1);
                            final DateTime _tmpEnd;
                            final long _tmp_2;
                            _tmp_2 = cursor.getLong(_cursorIndexOfEnd);
                            _tmpEnd = __dateTimeConverter.toDateTime(_tmp_2);
                            final DateTimeZone _tmpTimeZone;
                            final String _tmp_3;
                            _tmp_3 = cursor.getString(_cursorIndexOfTimeZone);
                            _tmpTimeZone = __dateTimeZoneConverter.toDateTimeZone(_tmp_3);
                            final boolean _tmpIsAllDay;
                            final int _tmp_4;
                            _tmp_4 = cursor.getInt(_cursorIndexOfIsAllDay);
                            _tmpIsAllDay = _tmp_4 != 0;
                            final String _tmpRoom;
                            _tmpRoom = cursor.getString(_cursorIndexOfRoom);
                            final String _tmpConferenceLink;
                            _tmpConferenceLink = cursor.getString(_cursorIndexOfConferenceLink);
                            final EventColor _tmpColor;
                            final String _tmp_5;
                            _tmp_5 = cursor.getString(_cursorIndexOfColor);
                            _tmpColor = __eventColorConverter.toEvenColor(_tmp_5);
                            final ArrayList<EventAttachment> _tmpAttachments;
                            final String _tmp_6;
                            _tmp_6 = cursor.getString(_cursorIndexOfAttachments);
                            _tmpAttachments = __eventAttachmentsConverter.toAttachments(_tmp_6);
                            final String _tmpInviter;
                            _tmpInviter = cursor.getString(_cursorIndexOfInviter);
                            final ArrayList<EventInvitee> _tmpInvitees;
                            final String _tmp_7;
                            _tmp_7 = cursor.getString(_cursorIndexOfInvitees);
                            _tmpInvitees = __eventInviteesConverter.toInvitees(_tmp_7);
                            final String _tmpId;
                            _tmpId = cursor.getString(_cursorIndexOfId);
                            // The mapping is identical to the single-row readers, with the same
                            // constructor order and the same setters applied afterwards.
                            _item = new EventEntity(_tmpId,_tmpEventId,_tmpTitle,_tmpDescription,_tmpType,_tmpStart,_tmpEnd,_tmpTimeZone,_tmpIsAllDay,_tmpRoom,_tmpConferenceLink,_tmpColor,_tmpAttachments,_tmpInviter,_tmpInvitees);
                            final DateTime _tmpCreated;
                            final long _tmp_8;
                            _tmp_8 = cursor.getLong(_cursorIndexOfCreated);
                            _tmpCreated = __dateTimeConverter.toDateTime(_tmp_8);
                            _item.setCreated(_tmpCreated);
                            final DateTime _tmpUpdated;
                            final long _tmp_9;
                            _tmp_9 = cursor.getLong(_cursorIndexOfUpdated);
                            _tmpUpdated = __dateTimeConverter.toDateTime(_tmp_9);
                            _item.setUpdated(_tmpUpdated);
                            final boolean _tmpDeleted;
                            final int _tmp_10;
                            _tmp_10 = cursor.getInt(_cursorIndexOfDeleted);
                            _tmpDeleted = _tmp_10 != 0;
                            _item.setDeleted(_tmpDeleted);
                            // Items are appended in cursor order, keeping the start, end and
                            // isAllDay ordering from the SQL within the page.
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }
}
