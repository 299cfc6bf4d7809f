/*
 * Builds one-item EventAdapter instances under Robolectric, binds their single row, and checks the
 * rendered time range and whether the title is struck through. event makes an EventEntity whose
 * invitee list holds "u1" only when a response is given. bind creates a view holder for position 0
 * and binds it. The test stores "u1" as the current user id before any binding, so it matches the
 * invitee that event adds.
 */
package com.syvavia.calendar.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.widget.FrameLayout;

import com.syvavia.App.Eko;
import com.syvavia.calendar.model.EventColor;
import com.syvavia.calendar.model.EventEntity;
import com.syvavia.calendar.model.EventInvitee;
import com.syvavia.calendar.model.EventResponse;
import com.syvavia.calendar.model.EventType;
import com.syvavia.calendar.presentation.fragment.adapter.EventAdapter;
import com.syvavia.calendar.presentation.fragment.adapter.viewholder.EventViewHolder;
import com.syvavia.data.preferences.EkoSharedPreferences;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EventAdapterTest {

    /**
     * The id is "id-" plus the title, so an empty title gives "id-". The time zone is UTC. With a
     * null response the invitee list stays empty, so the event carries no answer from "u1".
     */
    static EventEntity event(String title, DateTime start, DateTime end, EventResponse myResponse) {
        ArrayList<EventInvitee> invitees = new ArrayList<>();
        if (myResponse != null) invitees.add(new EventInvitee("u1", myResponse));
        return new EventEntity("id-" + title, null, title, null, EventType.Event, start, end, DateTimeZone.UTC, false, null, null,
                EventColor.Red, new ArrayList<>(), "u2", invitees);
    }

    /**
     * The click callback is selected::add, so any item the adapter reports as clicked lands in the
     * caller's list. The parent is a bare FrameLayout on the app context, and view type 0 is used.
     */
    static EventViewHolder bind(DateTime today, EventEntity entity, ArrayList<EventEntity> selected) {
        EventAdapter adapter = new EventAdapter(today, new ArrayList<>(Arrays.asList(entity)), selected::add);
        EventViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(Eko.get()), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    // CAL-03 rules: same-day times share one AM/PM; a declined event is struck through.
    @Test
    public void timesAndDeclinedResponse() {
        // This must run before bind. The declined row is expected to be struck through only
        // because its "u1" invitee is the current user.
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
        DateTime today = new DateTime(2024, 3, 4, 8, 0);

        // The empty title is expected to fall back to the no-title hint string, which the
        // assertions below check.
        EventViewHolder morning = bind(today, event("", new DateTime(2024, 3, 4, 9, 0), new DateTime(2024, 3, 4, 10, 30), EventResponse.Decline), new ArrayList<>());
        EventViewHolder across = bind(today, event("Talk", new DateTime(2024, 3, 4, 11, 0), new DateTime(2024, 3, 4, 13, 0), null), new ArrayList<>());

        // 9:00 to 10:30 both fall before noon, so one AM suffix covers the range. 11:00 to 13:00
        // straddles noon, so each side gets its own suffix, with 13:00 shown as 01:00 PM.
        assertEquals("09:00 - 10:30 AM", morning.getTime().getText().toString());
        assertEquals(Eko.get().getString(com.syvavia.calendar.R.string.calendar_event_input_item_no_title_hint), morning.getTitle().getText().toString());
        // Masking with STRIKE_THRU_TEXT_FLAG isolates that one bit from the other paint flags. The
        // declined event must have it set, and the event with no response must have it cleared.
        assertTrue((morning.getTitle().getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("11:00 AM - 01:00 PM", across.getTime().getText().toString());
        assertEquals(0, across.getTitle().getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
