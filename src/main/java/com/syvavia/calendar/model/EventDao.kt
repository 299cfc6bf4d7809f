/*
 * Room queries over the event table, each returning an RxJava type. Completable writes run when
 * subscribed, Flowable reads emit again after the table changes, and the paged factory feeds
 * DailyViewModel.
 */
package com.syvavia.calendar.model

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
interface EventDao {
    /**
     * REPLACE lets fetch and create store a server copy over a row with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEntity(entity: EventEntity): Completable

    @Update
    fun updateEntity(entity: EventEntity): Completable

    @Query("delete from event where id = :id")
    fun deleteEventById(id: String): Completable

    @Query("delete from event where eventId = :eventId")
    fun deleteEventByEventId(eventId: String): Completable

    /**
     * Marks a row deleted without removing it, which hides it from the paged query.
     */
    @Query("update event set deleted = :deleted where id = :id")
    fun softDeleteEvent(id: String, deleted: Boolean): Completable

    @Query("update event set conferenceLink = :conferenceLink where id = :id")
    fun updateConferenceLink(id: String, conferenceLink: String): Completable

    @Query("select * from event where id = :id")
    fun getEventById(id: String): Flowable<EventEntity>

    @Query("select * from event where eventId = :eventId")
    fun getEventByEventIdAsMaybe(eventId: String): Maybe<EventEntity>

    @Query("select * from event where eventId = :eventId")
    fun getEventByEventIdAsFlowable(eventId: String): Flowable<EventEntity>

    /**
     * Takes events running across from, or starting within the inclusive range [from, to]. For
     * example, a 23:00–01:00 event appears in the next day's range that starts at 00:00. deleted =
     * '0' keeps soft-deleted rows out.
     */
    @Query("select * from event where (start < :from and `end` > :from or start >= :from and start <= :to) and deleted = '0' order by start ASC, `end` ASC, isAllDay DESC")
    fun getPartialEventDataSourceFactory(from: Long, to: Long): DataSource.Factory<Int, EventEntity>
}
