/*
 * Exercises the calendar Room DAO against the app's database. event builds an entity with one
 * invitee and otherwise fixed fields. range reads a time window through the DAO's paging data
 * source. The test inserts three events, reads one back, queries a window, soft deletes one event
 * and hard deletes another. Each DAO call is subscribed on the io scheduler and blocked on, so
 * Room's queries run off the main thread.
 */
package com.syvavia.calendar;

import static org.junit.Assert.assertEquals;

import androidx.paging.DataSource;
import androidx.room.paging.LimitOffsetDataSource;

import com.syvavia.App.Eko;
import com.syvavia.calendar.model.CalendarDatabase;
import com.syvavia.calendar.model.EventColor;
import com.syvavia.calendar.model.EventDao;
import com.syvavia.calendar.model.EventEntity;
import com.syvavia.calendar.model.EventInvitee;
import com.syvavia.calendar.model.EventResponse;
import com.syvavia.calendar.model.EventType;

import io.reactivex.schedulers.Schedulers;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {

    /**
     * start and end are epoch milliseconds. The invitee's Maybe response and the Note type are
     * checked after a round trip through the database.
     */
    static EventEntity event(String id, String eventId, long start, long end) {
        ArrayList<EventInvitee> invitees = new ArrayList<>();
        invitees.add(new EventInvitee("u1", EventResponse.Maybe));
        return new EventEntity(id, eventId, "Title " + id, null, EventType.Note, new DateTime(start), new DateTime(end),
                DateTimeZone.UTC, false, null, null, EventColor.Red, new ArrayList<>(), "u2", invitees);
    }

    static List<EventEntity> range(EventDao dao, long from, long to) throws Exception {
        // create() builds a DataSource. It is cast to LimitOffsetDataSource so that loadRange can
        // be called directly without a paging list.
        DataSource<Integer, EventEntity> source = dao.getPartialEventDataSourceFactory(from, to).create();
        // loadRange runs on a single-thread executor because Room refuses queries on the main
        // thread. It reads at most the first 50 rows, which covers the three events here.
        return Executors.newSingleThreadExecutor().submit(() -> ((LimitOffsetDataSource<EventEntity>) source).loadRange(0, 50)).get();
    }

    // CAL-04: events are stored, read back with their converted fields, found by day range, soft deleted and removed.
    @Test
    public void storesAndFindsEventsOfADay() throws Exception {
        EventDao dao = CalendarDatabase.Companion.get(Eko.get()).eventDao();
        dao.insertEntity(event("e1", "ev1", 100, 300)).subscribeOn(Schedulers.io()).blockingAwait();
        dao.insertEntity(event("e2", "ev2", 50, 150)).subscribeOn(Schedulers.io()).blockingAwait();
        dao.insertEntity(event("e3", "ev3", 900, 950)).subscribeOn(Schedulers.io()).blockingAwait();

        EventEntity read = dao.getEventByEventIdAsMaybe("ev1").subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(EventType.Note, read.getType());
        assertEquals(EventResponse.Maybe, read.getInvitees().get(0).getResponse());
        assertEquals(300L, read.getEnd().getMillis());
        // In the window 100 to 500, e1 (100–300) and e2 (50–150) overlap, while e3 (900–950) does
        // not, which gives 2.
        assertEquals(2, range(dao, 100, 500).size());

        dao.softDeleteEvent("e2", true).subscribeOn(Schedulers.io()).blockingAwait();
        List<EventEntity> left = range(dao, 100, 500);
        // The soft deleted e2 no longer appears in the window, so only e1 remains.
        assertEquals(1, left.size());
        assertEquals("e1", left.get(0).getId());

        dao.deleteEventByEventId("ev1").subscribeOn(Schedulers.io()).blockingAwait();
        // Deleting by event id "ev1" removes e1, leaving the window empty.
        assertEquals(0, range(dao, 100, 500).size());
    }
}
