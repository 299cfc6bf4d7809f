/*
 * Lists a task's assignees from Realm and refetches them from the server on open. A live store
 * query fills one list that the adapter shares, so the server fetch only has to write the store
 * for the screen to change. Owners get a menu action that opens the user picker with the current
 * ids ticked; the picked ids are sent as an edit and then fetched again.
 */
package com.syvavia.task.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.Models.TaskAssigneeDB;
import com.syvavia.Models.TaskDB;
import com.syvavia.card.util.EkoRealmQueryFactory;
import com.syvavia.contacts.adapter.AssigneeDetailAdapter;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.OpenTaskUserPickerIntent;
import com.syvavia.eko.intent.TaskAssigneeDetailIntent;
import com.syvavia.extendsions.rx.BaseErrorConsumer;
import com.syvavia.realm.TaskDBGetter;
import com.syvavia.task.model.ArrayListStringDifferentiator;
import com.syvavia.task.model.v2.Task;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/** A task's assignees with their status, opened by TaskAssigneeDetailIntent; the task's owner edits them through the task user picker. */
public class TaskAssigneeDetailActivity extends BaseActivity {
    private static final int REQUEST_PICK = 1;
    private final List<TaskAssigneeDB> assignees = new ArrayList<>();
    /**
     * The adapter holds this same list, so it is changed in place and never replaced.
     */
    private final AssigneeDetailAdapter adapter = new AssigneeDetailAdapter(assignees, this);
    private String taskId;

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.task_assignees);
        taskId = TaskAssigneeDetailIntent.getTaskId(getIntent());
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Deleted assignees are filtered out, and each emission replaces the list, sorted by first
        // name, until the activity is destroyed.
        new EkoRealmQueryFactory<TaskAssigneeDB>()
                .createFlowable(r -> r.where(TaskAssigneeDB.class).equalTo("taskId", taskId).equalTo("isDeleted", false).sort("firstname"))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(found -> {
                    assignees.clear();
                    assignees.addAll(found);
                    adapter.notifyDataSetChanged();
                }, new BaseErrorConsumer());
        fetch();
    }

    private void fetch() {
        // Its result is ignored; the screen changes only through the store query.
        Task.getAssignee(spiceManager(), taskId).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(done -> { }, new BaseErrorConsumer());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        TaskDB task = TaskDBGetter.with()._idEqualTo(taskId).get();
        // Only the owner of a stored task gets the edit action; before the task is stored, the
        // menu stays empty.
        if (task != null && Task.isOwner(task)) getMenuInflater().inflate(R.menu.menu_task_assignees, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() != R.id.action_task_edit_assignees) return super.onOptionsItemSelected(item);
        // The picker opens with the shown assignees ticked.
        startActivityForResult(new OpenTaskUserPickerIntent(this).setSelectedUserIds(currentIds()), REQUEST_PICK);
        return true;
    }

    private ArrayList<String> currentIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (TaskAssigneeDB assignee : assignees) ids.add(assignee.getAssigneeId());
        return ids;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, a cancel or an empty result leaves the assignees unchanged.
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null) return;
        ArrayList<String> picked = new ArrayList<>(OpenTaskUserPickerIntent.getSelectedUserIds(data));
        // The diff runs from the task's stored assignee ids to the picked ones; the list shown on
        // screen is not used as the base.
        Task.editAssignee(spiceManager(), taskId, new ArrayListStringDifferentiator(Task.assigneeToArrayString(TaskDBGetter.with()._idEqualTo(taskId).get()), picked))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(done -> fetch(), new BaseErrorConsumer());
    }
}
