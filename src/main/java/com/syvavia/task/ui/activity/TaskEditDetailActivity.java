package com.syvavia.task.ui.activity;

import android.os.Bundle;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.CheckListItemDB;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.TaskEditDetailIntent;
import com.syvavia.extendsions.rx.BaseErrorConsumer;
import com.syvavia.realm.TaskDBGetter;
import com.syvavia.task.model.v2.Task;
import com.syvavia.task.ui.TaskCommentChatRoomView;
import com.syvavia.task.ui.TaskSubtaskView;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.realm.Realm;

/** A task's details, opened by TaskEditDetailIntent: the task is fetched and marked read, and its checklist and comments shown. */
public class TaskEditDetailActivity extends BaseActivity implements TaskSubtaskView.TaskSubtaskViewListener {
    private Realm realm;

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_task_edit_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String taskId = TaskEditDetailIntent.getTaskId(getIntent());
        realm = RealmLogger.getInstance();
        ((TaskSubtaskView) findViewById(R.id.task_edit_detail_subtask)).init(this, taskId, false);
        TaskCommentChatRoomView comments = findViewById(R.id.task_edit_detail_comments);
        comments.isCommentTab = true;
        comments.with(taskId);
        Task.get(spiceManager(), taskId, true)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(loaded -> TaskDBGetter.with()._idEqualTo(taskId).getAsync(realm))
                .firstElement()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(task -> comments.subscribe(task.getCommentGroupId()), new BaseErrorConsumer());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RealmLogger.close(realm);
    }

    @Override
    public void onSubtaskUpdated(List<CheckListItemDB> subtasks) {
    }

    @Override
    public void onSubtaskEditing() {
    }
}
