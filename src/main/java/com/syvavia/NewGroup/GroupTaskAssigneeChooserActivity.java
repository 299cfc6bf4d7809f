/*
 * onCreate reads three values from the intent: the preselected ids, the selection cap and whether
 * to list the current user. It fills the list once the group's users arrive. Rows and the Done
 * result share one mutable list of ids: rows read it for their checked state, taps toggle entries
 * in it, and Done sends it back as it stands. The title field is read only at Done, trimmed.
 * Leaving without Done sets no result.
 */
package com.syvavia.NewGroup;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.Models.UserDB;
import com.syvavia.common.view.ListRowsAdapter;
import com.syvavia.contacts.model.Contacts;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.OpenTaskGroupAssigneeChooserIntent;
import com.syvavia.eko.intent.UserChooserIntent;
import com.syvavia.extendsions.rx.BaseErrorConsumer;
import com.syvavia.recents.model.Group;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Chooses a task's title and assignees among a group's members, opened by OpenTaskGroupAssigneeChooserIntent (the title
 * starts as the caller's). Done returns the chosen ids (UserChooserIntent's selected users) and the title.
 */
public class GroupTaskAssigneeChooserActivity extends BaseActivity {
    /**
     * Held in a field so the row click handlers, created inside this adapter's own binder, can
     * refresh it.
     */
    private ListRowsAdapter<UserDB> members;
    private final ArrayList<String> selected = new ArrayList<>();

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_group_task_assignee_chooser;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.task_assignees);
        ((EditText) findViewById(R.id.task_title)).setText(OpenTaskGroupAssigneeChooserIntent.getTaskTitle(getIntent()));
        List<String> given = UserChooserIntent.getSelectedUserIds(getIntent());
        if (given != null) selected.addAll(given);
        // Preselected ids are not trimmed to this cap, so a caller passing more keeps them all
        // until some are tapped off.
        int max = UserChooserIntent.getMaxUserSize(getIntent());
        boolean withMe = UserChooserIntent.getIncludeMySelf(getIntent());
        String me = EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId();
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(members = new ListRowsAdapter<>(android.R.layout.simple_list_item_multiple_choice, (row, member) -> {
            ((CheckedTextView) row).setText(member.getName(Contacts.getNameSettings()));
            ((CheckedTextView) row).setChecked(selected.contains(member.get_id()));
            row.setOnClickListener(v -> {
                // A selected id is removed, and an unselected one is added only below the cap.
                // With max 2 and [a, b] selected, tapping c does nothing and tapping a leaves [b].
                if (!selected.remove(member.get_id()) && selected.size() < max) selected.add(member.get_id());
                members.notifyDataSetChanged();
            });
        }));
        // Users are delivered on the main thread and dropped after DESTROY, so the adapter is not
        // touched once the activity is gone.
        Group.getUser(OpenTaskGroupAssigneeChooserIntent.getGroupId(getIntent()))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(users -> {
                    List<UserDB> shown = new ArrayList<>();
                    // Hiding the current user does not unselect them: an id the caller preselected
                    // stays in selected and is returned at Done.
                    for (UserDB user : users) if (withMe || !user.get_id().equals(me)) shown.add(user);
                    members.set(shown);
                }, new BaseErrorConsumer());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() != R.id.action_done) return super.onOptionsItemSelected(item);
        setResult(RESULT_OK, new UserChooserIntent(this, getClass()).setSelectedUserIds(selected)
                .putExtra(OpenTaskGroupAssigneeChooserIntent.TASK_TITLE, ((EditText) findViewById(R.id.task_title)).getText().toString().trim()));
        finish();
        return true;
    }
}
