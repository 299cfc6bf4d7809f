/*
 * Tests StatusDialogFragment alone in a bare activity. open builds a fresh activity, passes an
 * optional current status through the arguments, registers changed::add as the delegate so that
 * saved statuses collect in a list, shows the dialog under its FRAG_TAG and returns its view after
 * draining the main looper. One test checks the list's contents; the other checks the validation
 * done on save.
 */
package com.syvavia.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvavia.eko.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatusDialogTest {

    /**
     * Holds every status the delegate received, in order. It is shared by all open calls within
     * one test.
     */
    private final List<String> changed = new ArrayList<>();
    private StatusDialogFragment dialog;

    private View open(String current) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog = new StatusDialogFragment();
        Bundle args = new Bundle();
        // A null status leaves the key out of the arguments, so the dialog builds its list from
        // the defaults only.
        if (current != null) args.putString(StatusDialogFragment.BUNDLE_EXTRA_CURRENT_STATUS, current);
        dialog.setArguments(args);
        dialog.setDelegate(changed::add);
        dialog.show(activity.getSupportFragmentManager(), StatusDialogFragment.FRAG_TAG);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getView();
    }

    // SET-02 rules: a custom status leads the list and every default is formatted; the text is checked before saving
    @Test
    public void customStatusLeadsAndEveryDefaultIsFormatted() {
        ListView list = open("Out fishing").findViewById(R.id.listView);
        // With a custom status, the list has 6 entries and the custom one comes first.
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("Out fishing", list.getAdapter().getItem(0));
        ListView defaults = open(null).findViewById(R.id.listView);
        assertTrue(((String) defaults.getAdapter().getItem(0)).startsWith("Available on "));
        for (int i = 0; i < defaults.getAdapter().getCount(); i++) {
            // A default that still contained %s would mean its placeholder was left unformatted.
            assertTrue(!((String) defaults.getAdapter().getItem(i)).contains("%s"));
        }
    }

    @Test
    public void emptyAndOverlongTextIsRefused() {
        View v = open("Busy");
        // The counter shows the characters remaining out of 40. "Busy" has 4 characters, so it
        // shows 36. Later, 41 characters give -1.
        assertEquals("36", ((TextView) v.findViewById(R.id.charCount)).getText().toString());
        EditText text = v.findViewById(R.id.currentStatus);
        // The clear button empties the field and then hides itself.
        v.findViewById(R.id.clearStatus).performClick();
        assertEquals(View.INVISIBLE, v.findViewById(R.id.clearStatus).getVisibility());
        v.findViewById(R.id.saveButton).performClick();
        assertEquals("This cannot be empty", text.getError().toString());
        text.setText("x".repeat(41));
        v.findViewById(R.id.saveButton).performClick();
        assertEquals("Too long", text.getError().toString());
        assertEquals("-1", ((TextView) v.findViewById(R.id.charCount)).getText().toString());
        text.setText("x".repeat(40));
        v.findViewById(R.id.saveButton).performClick();
        // Only the 40-character save reached the delegate. The empty attempt and the 41-character
        // attempt were refused before it.
        assertEquals(List.of("x".repeat(40)), changed);
    }
}
