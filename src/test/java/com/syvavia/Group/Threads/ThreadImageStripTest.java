/*
 * Builds ThreadImageRecyclerviewAdapter over five stored messages of thread t1, the first marked
 * deleted, shows it in a RecyclerView in a plain activity, and taps the first preview. The adapter
 * must drop the deleted message and show at most three, and the tap must start ThreadActivity with
 * the thread and message ids. The last step checks that ThreadActivity can be built from that
 * intent.
 */
package com.syvavia.Group.Threads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.MessageDB;
import com.syvavia.eko.R;
import com.syvavia.thread_.activity.ThreadActivity;

import io.realm.Realm;
import io.realm.RealmList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadImageStripTest {

    // GTC-12: the strip skips deleted images, shows at most three, and a tap opens the chat screen at that image's message.
    @Test
    public void tapOpensTheThreadAtTheImage() throws Exception {
        // An unmanaged list that holds the managed rows returned by the upserts.
        RealmList<MessageDB> messages = new RealmList<>();
        // The Realm is closed when the block ends, so every use of the stored messages stays
        // inside it.
        try (Realm realm = RealmLogger.getInstance()) {
            realm.executeTransaction(r -> {
                for (int i = 0; i < 5; i++) {
                    try {
                        JSONObject json = new JSONObject().put("_id", "m" + i).put("tid", "t1").put("data", "img" + i).put("deleted", i == 0);
                        messages.add(r.createOrUpdateObjectFromJson(MessageDB.class, json));
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            });
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ThreadImageRecyclerviewAdapter adapter = new ThreadImageRecyclerviewAdapter(activity, messages);
            RecyclerView list = new RecyclerView(activity);
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(adapter);
            // Attaching the list to the activity and idling the main looper lets layout run, so
            // getChildAt(0) returns a bound row.
            activity.setContentView(list);
            shadowOf(Looper.getMainLooper()).idle();

            // Five messages minus the deleted m0 leave four, capped at three.
            assertEquals(3, adapter.getItemCount());
            list.getChildAt(0).findViewById(R.id.image_preview).performClick();

            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(ThreadActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("t1", started.getStringExtra("com.syvavia.eko.THREAD_ID"));
            // The first shown preview is m1 because m0 is skipped as deleted.
            assertEquals("m1", started.getStringExtra("com.syvavia.eko.MESSAGE_ID"));
            Robolectric.buildActivity(ThreadActivity.class, started).setup();
        }
    }
}
