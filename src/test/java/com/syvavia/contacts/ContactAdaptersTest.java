/*
 * Tests AssigneeDetailAdapter by storing three assignees of task t9 through
 * TaskAssignee.createOrUpdateTaskAssignee. It binds each position into its own view holder and
 * checks the bound name, status text and status icon.
 */
package com.syvavia.contacts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.TaskAssigneeDB;
import com.syvavia.contacts.adapter.AssigneeDetailAdapter;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.task.model.v2.TaskAssignee;
import com.syvavia.transport.StandInServer;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactAdaptersTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * u2 is named Ann and every other uid Bob, all with lastname X. The stored row is looked up by
     * task id plus uid, for example "t9u2".
     */
    private static TaskAssigneeDB assignee(String uid, String status) throws Exception {
        JSONObject json = new JSONObject().put("_id", uid).put("assigneeId", uid).put("status", status).put("firstname", uid.equals("u2") ? "Ann" : "Bob").put("lastname", "X");
        RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> TaskAssignee.createOrUpdateTaskAssignee(new Gson(), "t9", json));
        return RealmLogger.getInstance().where(TaskAssigneeDB.class).equalTo("_uniqueId", "t9" + uid).findFirst();
    }

    // CON-02 rules: each assignee shows name and status; done gets the approve icon, to-do none, others the waiting one.
    @Test
    public void assigneesShowTheirStatus() throws Exception {
        List<TaskAssigneeDB> assignees = java.util.Arrays.asList(assignee("u2", "done"), assignee("u3", "todo"), assignee("u4", "in_progress"));
        AssigneeDetailAdapter adapter = new AssigneeDetailAdapter(assignees, activity);
        View[] rows = new View[3];
        for (int i = 0; i < 3; i++) {
            // A new holder for each position keeps rows from sharing views; viewType 0 is passed.
            AssigneeDetailAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
            adapter.onBindViewHolder(holder, i);
            rows[i] = holder.itemView;
        }

        assertEquals("Ann X", text(rows[0], R.id.name));
        assertEquals("done", text(rows[0], R.id.status));
        // getCreatedFromResId shows which drawable resource the icon was given.
        assertEquals(R.drawable.img_form_status_approve, shadowOf(((android.widget.ImageView) rows[0].findViewById(R.id.ic_status)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, rows[0].findViewById(R.id.ic_status).getVisibility());
        assertEquals(View.GONE, rows[1].findViewById(R.id.ic_status).getVisibility());
        assertEquals(R.drawable.img_form_status_wait, shadowOf(((android.widget.ImageView) rows[2].findViewById(R.id.ic_status)).getDrawable()).getCreatedFromResId());
    }
}
