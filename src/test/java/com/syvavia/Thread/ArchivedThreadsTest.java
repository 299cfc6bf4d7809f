package com.syvavia.Thread;

import static com.syvavia.Collections.CollectionsTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syvavia.Collections.CollectionsTest;
import com.syvavia.Collections.ThreadCollection;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.OpenArchivedThreadIntent;
import com.syvavia.thread_.activity.ThreadActivity;
import com.syvavia.transport.StandInServer;

import io.realm.Realm;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArchivedThreadsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    // GTC-04, CORE-10: the archived topics of a workspace are listed; tapping one opens the chat screen on it.
    @Test
    public void listsArchivedTopicsAndOpensOne() throws Exception {
        Realm realm = CollectionsTest.realmWithGroup("g1");
        ThreadCollection threads = new ThreadCollection(realm);
        threads.setupAndLoadInitialDataWithGroup("g1");
        await(() -> threads.threadCount() == 1);
        threads.setArchiveState("t1", true);
        await(() -> threads.threadCount() == 0);
        threads.cleanUp();

        Intent intent = new OpenArchivedThreadIntent(RuntimeEnvironment.getApplication()).withGroupId("g1");
        ArchivedThreadActivity activity = Robolectric.buildActivity(ArchivedThreadActivity.class, intent).setup().get();
        ArchivedThreadListView list = activity.findViewById(R.id.listView);
        int row = list.getHeaderViewsCount();
        await(() -> list.getCount() == row + 1 + list.getFooterViewsCount());

        assertEquals(View.INVISIBLE, activity.findViewById(R.id.no_archived_topics_textview).getVisibility());
        View view = list.getAdapter().getView(row, null, list);
        assertEquals("Welcome", ((TextView) view.findViewById(android.R.id.text1)).getText().toString());
        list.performItemClick(view, row, row);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThreadActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("t1", started.getStringExtra("com.syvavia.eko.THREAD_ID"));
    }
}
