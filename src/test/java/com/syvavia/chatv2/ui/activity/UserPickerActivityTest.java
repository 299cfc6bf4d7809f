package com.syvavia.chatv2.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.syvavia.App.RealmLogger;
import com.syvavia.config.Waits;
import com.syvavia.contacts.model.ContactDB;
import com.syvavia.contacts.model.ContactIndexLists;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.OpenTaskUserPickerIntent;
import com.syvavia.task.ui.activity.TaskCreateUserPickerActivity;
import com.syvavia.transport.StandInServer;

import io.realm.RealmConfiguration;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserPickerActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    // PCR-16: the contacts are listed with the server's index; a tapped and a searched contact are picked and returned on done.
    @Test
    public void picksContactsAndReturnsTheirIds() throws Exception {
        RealmLogger.config = new RealmConfiguration.Builder().name("userpicker-" + System.nanoTime()).build();
        JSONObject ann = new JSONObject("{\"_id\":\"u1\",\"firstname\":\"Ann\",\"lastname\":\"Lee\",\"localPosition\":0}");
        JSONObject bob = new JSONObject("{\"_id\":\"u2\",\"firstname\":\"Bob\",\"lastname\":\"Ray\",\"localPosition\":1}");
        RealmLogger.getInstance().executeTransaction(realm -> {
            realm.createOrUpdateObjectFromJson(ContactDB.class, ann);
            realm.createOrUpdateObjectFromJson(ContactDB.class, bob);
        });
        UserPickerActivity activity = Robolectric.buildActivity(TaskCreateUserPickerActivity.class).setup().get();
        Waits.until(() -> !ContactIndexLists.getAll(RealmLogger.getInstance()).isEmpty());
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());

        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1000, 2000);
        activity.recyclerView.getChildAt(0).performClick();
        activity.searchBar.setText("ray");
        assertEquals(1, activity.resultsView.getChildCount());
        activity.resultsView.getChildAt(0).performClick();
        assertEquals(2, activity.flowLayout.getChildCount());

        activity.searchBar.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList("u1", "u2"), OpenTaskUserPickerIntent.getSelectedUserIds(shadowOf(activity).getResultIntent()));
    }
}
