package com.syvavia.workflow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syvavia.extendsions.model.FileItemData;
import com.syvavia.workflow.presentation.activity.Intent.DailyLogDetailIntent;
import com.syvavia.workflow.presentation.activity.Intent.DailyLogSubmissionIntent;
import com.syvavia.workflow.presentation.jsinterface.DailyLogDetailJavaScriptInterface;
import com.syvavia.workflow.presentation.jsinterface.DailyLogSubmissionJavaScriptInterface;
import com.syvavia.workflow.util.FileHashMapAddFileComparator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkflowBridgeTest {

    // WF-02: the page's JavaScript opens the daily log detail and the submission screen.
    @Test
    public void javaScriptOpensDailyLogScreens() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "page").commitNow();

        new DailyLogDetailJavaScriptInterface(activity).openDailyLogDetail("dl7");
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DailyLogDetailIntent.ACTION, detail.getAction());
        assertEquals("dl7", detail.getStringExtra(DailyLogDetailIntent.EXTRA_DAILY_LOG_ID));

        new DailyLogSubmissionJavaScriptInterface(fragment).openDailyLogSubmission();
        ShadowActivity.IntentForResult submission = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DailyLogSubmissionIntent.ACTION, submission.intent.getAction());
        assertEquals(12140, submission.requestCode & 0xffff);
    }

    // WF-04: files are ordered by upload time.
    @Test
    public void filesSortByUploadTime() {
        List<FileItemData> files = new ArrayList<>(Arrays.asList(new FileItemData(30L), new FileItemData(10L), new FileItemData(20L)));
        files.sort(new FileHashMapAddFileComparator<>());
        assertEquals(10L, files.get(0).getUploadTime());
        assertEquals(30L, files.get(2).getUploadTime());
    }
}
