/*
 * Drives the check-in log export user picker, reached from home's Check-in tab, with the
 * StandInServer rule supplying the caller's direct reports. pickerWithUsers() is the shared entry:
 * it opens home, taps the tab, takes the next started picker activity and waits until two rows are
 * bound. row() lays the list out and returns the checkbox inside the given child, and the tests
 * click these checkboxes and the Done button. The tests then read the result intent from the
 * activity's shadow, and they check how the sync consumers set the fragment's next-page flag.
 */
package com.syvavia.presentation.checkin.log.export.userpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.Home.HomeActivity2;
import com.syvavia.Home.HomeTab;
import com.syvavia.config.Waits;
import com.syvavia.eko.R;
import com.syvavia.transport.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CheckInLogExportUserPickerTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private static CheckBox row(RecyclerView list, int position) {
        // An exact 1000x2000 measure and layout binds the rows, so that getChildAt(position) finds
        // them; position counts laid-out children, and it matches the adapter position here
        // because both rows fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(position).findViewById(R.id.check);
    }

    /** The picker home's check-in tab opens, once it lists the direct reports. */
    private static CheckInLogExportUserPickerActivity pickerWithUsers() throws Exception {
        HomeActivity2 home = HomeTab.open().get();
        HomeTab.tap(home, "Check-in");
        CheckInLogExportUserPickerActivity picker = HomeTab.next(home, CheckInLogExportUserPickerActivity.class);
        RecyclerView list = picker.findViewById(R.id.recycler);
        // The tests below assume exactly these two rows, in this order.
        Waits.until(() -> list.getAdapter().getItemCount() == 2);
        return picker;
    }

    // PCR-20: from the check-in tab, the picker lists the caller's direct reports from the server; Done returns the picked ones.
    @Test
    public void pickedDirectReportsAreReturned() throws Exception {
        CheckInLogExportUserPickerActivity picker = pickerWithUsers();
        RecyclerView list = picker.findViewById(R.id.recycler);
        assertEquals("Ann Archer", row(list, 0).getText().toString());
        assertTrue(row(list, 1).getText().toString().startsWith("Bob"));

        // Only the second row is picked, so "u3" must be the sole uid in the result.
        row(list, 1).performClick();
        picker.findViewById(R.id.button).performClick();

        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(picker.isFinishing());
        Intent data = shadow.getResultIntent();
        CheckInLogExportUserPickerResult result = (CheckInLogExportUserPickerResult)
                data.getSerializableExtra(CheckInLogExportUserPickerActivity.class.getSimpleName());
        assertEquals(Arrays.asList("u3"), result.getSelectedUids());
        assertEquals("u3", result.getFirstSelectedUser()._id);
    }

    // Done is enabled only while at least one user is picked.
    @Test
    public void doneNeedsAPick() throws Exception {
        CheckInLogExportUserPickerActivity picker = pickerWithUsers();
        RecyclerView list = picker.findViewById(R.id.recycler);
        View done = picker.findViewById(R.id.button);
        assertFalse(done.isEnabled());

        row(list, 0).performClick();
        assertTrue(done.isEnabled());
        // A second click unchecks the row, which shows that Done follows the current pick count
        // and not whether anything was ever picked.
        row(list, 0).performClick();
        assertFalse(done.isEnabled());
    }

    // A sync count pages on; a zero count or a failed sync stops paging.
    @Test
    public void syncCountsDecidePaging() throws Exception {
        CheckInLogExportUserPickerActivity picker = pickerWithUsers();
        // The fragment is placed directly in android.R.id.content, the activity's root container.
        CheckInLogExportUserPickerFragment fragment = (CheckInLogExportUserPickerFragment)
                picker.getSupportFragmentManager().findFragmentById(android.R.id.content);

        // A count of 15 leaves a next page; the error that follows clears the flag, and a later
        // count of 0 keeps it false.
        new UserListSyncConsumer(fragment).accept(15);
        assertTrue(fragment.getHasNextPage$eko());
        new UserListSyncErrorConsumer(fragment).accept(new Exception("offline"));
        assertFalse(fragment.getHasNextPage$eko());
        new UserListSyncConsumer(fragment).accept(0);
        assertFalse(fragment.getHasNextPage$eko());
    }
}
