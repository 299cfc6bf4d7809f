/*
 * Ties a task's detail screen to the store: one Realm instance, opened in onCreate and closed in
 * onDestroy, serves the task lookup and the oldest-comment query. Each load of the task sets the
 * title, attachments and menu; the first load also starts the comment stream and the first comment
 * page, and scrolling to the top then pages in older comments. Menu actions change the status,
 * edit the title and due date, or open the assignee, label and log screens. Checklist changes from
 * the subtask view are turned into add and delete requests.
 */
package com.syvavia.task.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.CheckListItemDB;
import com.syvavia.Models.MessageDB;
import com.syvavia.Models.TaskDB;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.ImageService;
import com.syvavia.eko.intent.TaskAssigneeDetailIntent;
import com.syvavia.eko.intent.TaskEditDetailIntent;
import com.syvavia.extendsions.rx.BaseErrorConsumer;
import com.syvavia.realm.TaskDBGetter;
import com.syvavia.rx.BaseObserver;
import com.syvavia.task.model.TaskStatusType2;
import com.syvavia.task.model.v2.Task;
import com.syvavia.task.model.v2.Task2Parameter;
import com.syvavia.task.model.v2.TaskComment;
import com.syvavia.task.ui.TaskAttachmentView;
import com.syvavia.task.ui.TaskCommentChatRoomView;
import com.syvavia.task.ui.TaskSubtaskView;
import com.trello.rxlifecycle3.android.ActivityEvent;

import org.joda.time.DateTime;

import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.realm.Realm;
import io.realm.Sort;

/** A task's details, opened by TaskEditDetailIntent: the task is fetched and marked read, and its checklist, attachments and comments shown. */
public class TaskEditDetailActivity extends BaseActivity implements TaskSubtaskView.TaskSubtaskViewListener {
    private Realm realm;
    private String taskId;
    private TaskDB task;
    /**
     * Keyed by object identity, so each new unsaved item is sent once, even when two items have
     * the same text.
     */
    private final Set<CheckListItemDB> sentItems = Collections.newSetFromMap(new IdentityHashMap<>());
    /**
     * Ids of stored items the subtask list showed on its last update; empty at first, so the first
     * update deletes nothing.
     */
    private Set<String> shownItems = new HashSet<>();
    /**
     * Loading stops a second page from starting while one is in flight; end stops paging after a
     * short page.
     */
    private boolean commentsLoading, commentsEnd;

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_task_edit_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taskId = TaskEditDetailIntent.getTaskId(getIntent());
        realm = RealmLogger.getInstance();
        ((TaskSubtaskView) findViewById(R.id.task_edit_detail_subtask)).init(this, taskId, false);
        TaskAttachmentView attachments = findViewById(R.id.task_edit_detail_attachments);
        attachments.setActivity(this);
        attachments.setTaskId(taskId);
        TaskCommentChatRoomView comments = findViewById(R.id.task_edit_detail_comments);
        comments.isCommentTab = true;
        comments.with(taskId);
        ((RecyclerView) comments.getChildAt(0)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                // Only an upward scroll that has reached the top asks for older comments.
                if (dy < 0 && !list.canScrollVertically(-1)) loadOlderComments();
            }
        });
        // After the fetch, the task is read back from this activity's Realm, and each emitted row
        // refreshes the screen.
        Task.get(spiceManager(), taskId, true)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(loaded -> TaskDBGetter.with()._idEqualTo(taskId).getAsync(realm))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(task -> {
                    // A null field marks the first arrival, so the comment stream and the first
                    // page (everything before now) start only once.
                    if (this.task == null) {
                        comments.subscribe(task.getCommentGroupId());
                        loadComments(DateTime.now().getMillis());
                    }
                    this.task = task;
                    setTitle(task.getTitle());
                    attachments.updateTaskAttachments(task.getAttachments());
                    attachments.setEditable(Task.isOwner(task));
                    // The menu is rebuilt so the status item's visibility and title follow the
                    // loaded task.
                    invalidateOptionsMenu();
                }, new BaseErrorConsumer());
    }

    private void loadOlderComments() {
        // The oldest stored message of the task's comment group sets the next page's upper bound;
        // without a task or any message, nothing loads.
        MessageDB oldest = task == null ? null : realm.where(MessageDB.class).equalTo("tid", task.getCommentGroupId()).sort("created", Sort.ASCENDING).findFirst();
        if (oldest != null) loadComments(oldest.getCreated());
    }

    private void loadComments(long before) {
        if (commentsLoading || commentsEnd) return;
        commentsLoading = true;
        TaskComment.query(taskId, before, TaskComment.PAGE_SIZE).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean lastPage) {
                commentsEnd = lastPage;
                commentsLoading = false;
            }

            @Override
            public void onError(Throwable e) {
                // Only loading is cleared, so a later scroll can retry the same page.
                commentsLoading = false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_detail, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem status = menu.findItem(R.id.action_task_status);
        // The status item shows only to assignees and toggles between done and to do.
        status.setVisible(task != null && Task.isAssignee(task));
        status.setTitle(isMineDone() ? R.string.task_mark_todo : R.string.task_mark_done);
        return super.onPrepareOptionsMenu(menu);
    }

    private boolean isMineDone() {
        // The constant comes first, so a missing status reads as not done.
        return task != null && TaskStatusType2.DONE.getApiString().equals(Task.processAssigneeStatus(task, EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId()));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_task_status) {
            String status = (isMineDone() ? TaskStatusType2.TO_DO : TaskStatusType2.DONE).getApiString();
            Task.changeTaskStatus(spiceManager(), taskId, status).subscribe(new BaseObserver<>());
        } else if (id == R.id.action_task_edit && task != null) {
            edit();
        } else if (id == R.id.action_task_assignees) {
            startActivity(new TaskAssigneeDetailIntent(this, taskId));
        } else if (id == R.id.action_task_labels) {
            // The label screen reads the task id through TaskEditDetailIntent, so that intent is
            // reused with only its target class changed.
            startActivity(new TaskEditDetailIntent(this, taskId).setClass(this, TagChooserActivity.class));
        } else if (id == R.id.action_task_log) {
            startActivity(new TaskEditDetailIntent(this, taskId).setClass(this, TaskLogActivity.class));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /** The title as on the create-task screen, then OK keeps the due date, or a due date is picked; both saved by Task.update. */
    private void edit() {
        EditText title = new EditText(this);
        title.setId(R.id.task_title);
        title.setHint(R.string.task_title_hint);
        title.setText(task.getTitle());
        new AlertDialog.Builder(this).setTitle(R.string.general_edit).setView(title)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> update(title.getText().toString().trim(), task.getDueDate()))
                .setNeutralButton(R.string.forms_due_date, (dialog, which) -> {
                    DateTime today = DateTime.now();
                    // DatePickerDialog months count from 0 and Joda months from 1: picking March 5
                    // gives month 2, which is stored as 5 March at 23:59 local time.
                    new DatePickerDialog(this, (view, year, month, day) -> update(title.getText().toString().trim(), new DateTime(year, month + 1, day, 23, 59).getMillis()),
                            today.getYear(), today.getMonthOfYear() - 1, today.getDayOfMonth()).show();
                }).show();
    }

    private void update(String title, long dueDate) {
        Task2Parameter edited = new Task2Parameter();
        edited._id = taskId;
        edited.title = title;
        edited.dueDate = dueDate;
        // The current assignee ids go along, so the update sends them unchanged.
        edited.assigneeIds = Task.assigneeToArrayString(task);
        Task.update(spiceManager(), edited).subscribe(new BaseObserver<>());
    }

    /** A photo picked through the attachments' add text (camera 16, gallery 17) is uploaded and added to the task. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 16 && requestCode != 17) return;
        ImageService.onImageResult(requestCode, resultCode, data, new ImageService.FilePickerCallback() {
            @Override
            public void run() {
                // The thumbnail callback is ignored; only a picked file's url is attached.
                if (url != null) Task.addAttachment(spiceManager(), taskId, url).subscribe(new BaseObserver<>());
            }
        }, thumbnail -> { }, this, null, ImageService.AspectRatio.any());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RealmLogger.close(realm);
    }

    /** Items typed on this screen have no id yet: each is sent once to the task's checklist. */
    @Override
    public void onSubtaskUpdated(List<CheckListItemDB> subtasks) {
        // Worked case: the last update showed a and b, and this one shows a plus a new item x, so
        // x is added, b is deleted and only a is remembered.
        Set<String> shown = new HashSet<>();
        for (CheckListItemDB item : subtasks) {
            // Unsaved items have no id, and add on the identity set returns false after the first
            // time, so a list sent again does not add the item twice.
            if (item.get_id() == null && sentItems.add(item)) {
                Task.addCheckListItem(spiceManager(), taskId, item.getText()).subscribe(new BaseObserver<>());
            }
            if (item.get_id() != null) shown.add(item.get_id());
        }
        // A stored item that the list showed and no longer shows was taken off it here.
        TaskDB task = TaskDBGetter.with()._idEqualTo(taskId).get();
        for (CheckListItemDB item : task == null ? Collections.<CheckListItemDB>emptyList() : task.getChecklist()) {
            // Only ids the list showed before are checked, so an item it never showed is not
            // deleted.
            if (shownItems.contains(item.get_id()) && !shown.contains(item.get_id())) {
                Task.deleteCheckListItem(spiceManager(), taskId, item.get_id()).subscribe(new BaseObserver<>());
            }
        }
        shownItems = shown;
    }

    @Override
    public void onSubtaskEditing() {
    }
}
