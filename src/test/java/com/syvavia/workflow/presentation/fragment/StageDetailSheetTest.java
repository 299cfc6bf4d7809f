/*
 * Opens StageDetailBottomSheetDialogFragment for workflow "w1" on a plain AppCompatActivity and
 * checks what it shows once stage data arrives. The show helper builds the sheet from a stage id
 * and two flags, commits it at once and returns it. Because the data loads asynchronously, the
 * tests then wait on the sheet's views. One test shows a running stage, one shows the start stage
 * from history, and one uses a stage that is never given and expects the loading state to stay.
 */
package com.syvavia.workflow.presentation.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.config.Waits;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.transport.StandInServer;
import com.syvavia.workflow.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StageDetailSheetTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void signIn() {
        // Runs before every test, so each sheet is built with "u1" already stored as the current
        // user's id.
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
    }

    static StageDetailBottomSheetDialogFragment show(String stageId, boolean isStartStage, boolean isProcessing) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        StageDetailBottomSheetDialogFragment sheet = StageDetailBottomSheetDialogFragment.Companion.newInstance("w1", stageId, "e1", isStartStage, isProcessing);
        sheet.show(host.getSupportFragmentManager(), "stage");
        // Running the show transaction now means the sheet's views exist by the time the tests
        // read its fields.
        host.getSupportFragmentManager().executePendingTransactions();
        return sheet;
    }

    // WF-01: a running stage shows its label, description and each assignee's response.
    @Test
    public void runningStageShowsItsResponses() throws Exception {
        StageDetailBottomSheetDialogFragment sheet = show("s2", false, true);

        // Stage data arrives asynchronously, so the test waits until the title reads "Approval"
        // before checking the other views.
        Waits.until(() -> "Approval".contentEquals(sheet.title.getText()));
        assertEquals("Manager approval", sheet.description.getText().toString());
        assertEquals(View.GONE, sheet.progressBar.getVisibility());
        RecyclerView list = sheet.recyclerView;
        // Three items are expected: a header row and, as its text "Responses (2)" shows, two
        // responses.
        Waits.until(() -> list.getAdapter().getItemCount() == 3);
        // A RecyclerView creates no child views until it is measured and laid out, so a 480 by 800
        // layout is forced before getChildAt.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("Responses (2)", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Ann Archer: Approved", ((TextView) list.getChildAt(1)).getText().toString());
    }

    // WF-01: the start stage from history reads as started by me; no description hides it.
    @Test
    public void myStartStageReadsAsStartedByMe() throws Exception {
        StageDetailBottomSheetDialogFragment sheet = show("s1", true, false);

        // The start stage from history is expected to show the workflow_you_started string as its
        // title, so the wait compares against that resource.
        Waits.until(() -> sheet.getString(R.string.workflow_you_started).contentEquals(sheet.title.getText()));
        assertEquals(View.GONE, sheet.description.getVisibility());
    }

    // WF-01 error path: a stage the server does not give leaves the sheet loading.
    @Test
    public void unknownStageKeepsLoading() throws Exception {
        StageDetailBottomSheetDialogFragment sheet = show("s1", false, true);

        // Nothing is expected to change, so there is no condition to poll for: the test waits half
        // a second, drains the main looper, and then checks that the sheet is still loading.
        Thread.sleep(500);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, sheet.progressBar.getVisibility());
        assertEquals(View.GONE, sheet.recyclerView.getVisibility());
    }
}
