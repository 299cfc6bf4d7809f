package com.syvavia.eko.Fragments;

import static com.syvavia.Collections.CollectionsTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.syvavia.App.RealmLogger;
import com.syvavia.Group.RenovatedWorkSpace.WorkspaceActivity;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.MessageDB;
import com.syvavia.Models.ThreadDB;
import com.syvavia.Thread.SearchThreadResultActivity;
import com.syvavia.eko.R;
import com.syvavia.transport.StandInServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class MessageSearchWorkSpaceFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    // CORE-02: searching a workspace lists its matching message; tapping it opens the thread at that message.
    @Test
    public void aFoundMessageOpensItsThread() throws Exception {
        JSONObject group = new JSONObject("{_id:'g1',name:'General',type:'public'}");
        JSONObject thread = new JSONObject("{_id:'t1',gid:'g1',name:'Welcome'}");
        JSONObject message = new JSONObject("{_id:'m1',tid:'t1',gid:'g1',uid:'u2',type:'text',data:'Hello everyone'}");
        try (Realm realm = RealmLogger.getInstance()) {
            realm.executeTransaction(r -> {
                r.createOrUpdateObjectFromJson(GroupDB.class, group);
                r.createOrUpdateObjectFromJson(ThreadDB.class, thread);
                r.createOrUpdateObjectFromJson(MessageDB.class, message);
            });
        }
        WorkspaceActivity activity = Robolectric.buildActivity(WorkspaceActivity.class,
                new Intent().putExtra("com.syvavia.eko.GROUP_ID", "g1")).setup().get();
        shadowOf(activity).clickMenuItem(R.id.action_workspace_search);
        activity.getSupportFragmentManager().executePendingTransactions();

        ((EditText) activity.findViewById(R.id.searchBar)).setText("Hello");
        ListView list = activity.findViewById(android.R.id.list);
        await(() -> list.getAdapter().getCount() > 0);
        list.performItemClick(list.getChildAt(0), 0, 0);

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchThreadResultActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("t1", opened.getStringExtra("com.syvavia.eko.THREAD_ID"));
        assertEquals("m1", opened.getStringExtra("com.syvavia.eko.MESSAGE_ID"));
    }
}
