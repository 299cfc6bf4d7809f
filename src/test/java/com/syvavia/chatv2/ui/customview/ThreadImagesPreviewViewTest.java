/*
 * Tests ThreadImagesPreviewView by storing thread t1 with a lastImageMessages list in a fresh
 * Realm and binding the view to it. The view is then laid out at 400×400 and the test checks its
 * visibility, the grid's item count and the intent a tapped image starts.
 */
package com.syvavia.chatv2.ui.customview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.App.RealmLogger;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.Models.ThreadDB;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.OpenThreadIntent;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ThreadImagesPreviewViewTest {

    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * created is now minus ageDays and one more minute, so an age of 88 is just over 88 days and
     * 89 just over 89. data repeats the id.
     */
    private static JSONObject image(String id, long ageDays, boolean deleted) throws Exception {
        return new JSONObject().put("_id", id).put("tid", "t1").put("type", "image").put("data", id)
                .put("deleted", deleted).put("created", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(ageDays) - 60000);
    }

    /**
     * Each call names a new Realm, so threads never share data. The ThreadDB returned is managed
     * by a Realm left open.
     */
    private static ThreadDB thread(JSONObject... images) throws Exception {
        RealmLogger.config = new RealmConfiguration.Builder().name("preview-" + System.nanoTime()).build();
        Realm realm = RealmLogger.getInstance();
        JSONArray list = new JSONArray();
        for (JSONObject image : images) list.put(image);
        RealmUtil.executeTransaction(RealmLogger.getConfig(), r -> r.createOrUpdateObjectFromJson(ThreadDB.class, new JSONObject().put("_id", "t1").put("gid", "g1").put("lastImageMessages", list)));
        return realm.where(ThreadDB.class).equalTo("_id", "t1").findFirst();
    }

    private ThreadImagesPreviewView show(ThreadDB thread) {
        ThreadImagesPreviewView view = new ThreadImagesPreviewView(activity);
        activity.setContentView(view);
        view.init(thread);
        // Without measure and layout the RecyclerView creates no children, and getChildAt would
        // return null.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        return view;
    }

    // PCR-15: up to four images that are not deleted and under 89 days old; a tap opens the topic at that image.
    @Test
    public void showsFourRecentImagesAndOpensTheTopicAtOne() throws Exception {
        // i2 is deleted and i3 is 89 days old, leaving i1, i4, i5, i6 and i7; four of them are
        // shown.
        ThreadImagesPreviewView view = show(thread(image("i1", 0, false), image("i2", 1, true), image("i3", 89, false),
                image("i4", 88, false), image("i5", 2, false), image("i6", 3, false), image("i7", 4, false)));
        RecyclerView grid = view.findViewById(R.id.topic_image_preview_recyclerview);

        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(4, grid.getAdapter().getItemCount());
        // The second child opens i4, so the kept images stay in their given order, i1 then i4.
        grid.getChildAt(1).findViewById(R.id.image_preview).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("t1", opened.getStringExtra(OpenThreadIntent.EXTRA_THREAD_ID));
        assertEquals("i4", opened.getStringExtra(OpenThreadIntent.EXTRA_MESSAGE_ID));
    }

    // PCR-15: a topic whose images are all old or deleted hides the preview.
    @Test
    public void noQualifyingImagesHidesThePreview() throws Exception {
        // i1 is too old and i2 is deleted, so nothing qualifies.
        ThreadImagesPreviewView view = show(thread(image("i1", 90, false), image("i2", 0, true)));
        assertEquals(View.GONE, view.getVisibility());
    }
}
