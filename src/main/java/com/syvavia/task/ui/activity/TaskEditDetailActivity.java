package com.syvavia.task.ui.activity;

import android.os.Bundle;

import com.syvavia.Models.CheckListItemDB;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.TaskEditDetailIntent;
import com.syvavia.extendsions.rx.BaseErrorConsumer;
import com.syvavia.task.model.v2.Task;
import com.syvavia.task.ui.TaskSubtaskView;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.List;

/** A task's details, opened by TaskEditDetailIntent: the task is fetched and marked read, and its checklist shown. */
public class TaskEditDetailActivity extends BaseActivity implements TaskSubtaskView.TaskSubtaskViewListener {

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_task_edit_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String taskId = TaskEditDetailIntent.getTaskId(getIntent());
        Task.get(spiceManager(), taskId, true)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(loaded -> { }, new BaseErrorConsumer());
        ((TaskSubtaskView) findViewById(R.id.task_edit_detail_subtask)).init(this, taskId, false);
    }

    @Override
    public void onSubtaskUpdated(List<CheckListItemDB> subtasks) {
    }

    @Override
    public void onSubtaskEditing() {
    }
}
