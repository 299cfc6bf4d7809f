/*
 * A single Robolectric test builds EditTextWithCharLimit from attributes: a limit of 5, the hint
 * "Name" and the clear icon enabled. It adds an EditText, a counter TextView and a clear ImageView
 * as children and calls onFinishInflate itself. It then types, overflows and clears the text to
 * check the counter, the warning colour, the clear icon and the validity values the delegate
 * receives.
 */
package com.syvavia.eko.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syvavia.App.Eko;
import com.syvavia.eko.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditTextWithCharLimitTest {

    // CORE-17: the counter shows the characters left (warning colour past the limit), the delegate hears
    // each change of validity, the clear icon shows only with text and clears it.
    @Test
    public void countsDownAndReportsValidity() {
        EditTextWithCharLimit view = new EditTextWithCharLimit(Eko.get(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.charLimit, "5").addAttribute(R.attr.charLimitHint, "Name")
                .addAttribute(R.attr.charLimitShowClear, "true").build());
        EditText edit = new EditText(Eko.get());
        TextView count = new TextView(Eko.get());
        ImageView clear = new ImageView(Eko.get());
        // The view is built in code, not inflated, so its three children are added first and
        // onFinishInflate is then called by hand.
        view.addView(edit);
        view.addView(count);
        view.addView(clear);
        view.onFinishInflate();
        List<Boolean> changes = new ArrayList<>();
        // Every validity value the delegate receives is appended to the list.
        view.setDelegate(changes::add);

        assertEquals("Name", edit.getHint().toString());
        edit.setText("Ann");
        // 5 − 3 = 2 characters left.
        assertEquals("2", count.getText().toString());
        assertEquals(View.VISIBLE, clear.getVisibility());
        edit.setText("Annabel");
        // 5 − 7 = −2, a count below zero that is shown in the warning colour.
        assertEquals("-2", count.getText().toString());
        assertEquals(ContextCompat.getColor(Eko.get(), R.color.warning_color), count.getCurrentTextColor());
        assertFalse(view.isValidInput(view.getText()));

        clear.performClick();
        assertEquals("", view.getText());
        assertEquals(View.INVISIBLE, clear.getVisibility());
        // "Ann" made the input valid and "Annabel" made it invalid. Clearing to empty kept it
        // invalid, so no third value was reported.
        assertEquals(List.of(true, false), changes);
        // Exactly the limit of five characters still counts as valid.
        assertTrue(view.isValidInput("12345"));
    }
}
