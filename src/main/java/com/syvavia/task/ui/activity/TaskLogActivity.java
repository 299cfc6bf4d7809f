/*
 * Shows a task's log entries as two-line rows, an action above its creation time. The presenter
 * gets this activity as its view and is started with the task id from the intent. It pushes rows
 * back through updateMainView, and a downward scroll that reaches the bottom asks it for more.
 */
package com.syvavia.task.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.common.view.ListRowsAdapter;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.TaskEditDetailIntent;
import com.syvavia.task.model.v2.TaskMetaDB;
import com.syvavia.task.presenter.TaskLogPresenter;
import com.syvavia.task.view.TaskLogView;

import org.joda.time.DateTime;

import java.util.List;

/** A task's activity log, newest first, opened from the task screen's menu; scrolling to the end asks for more. */
public class TaskLogActivity extends BaseActivity implements TaskLogView {
    /**
     * Each row puts the log's action on the first line and its createdAt, read as a DateTime and
     * formatted as day, short month, year, hours and minutes, on the second.
     */
    private final ListRowsAdapter<TaskMetaDB> logs = new ListRowsAdapter<>(android.R.layout.simple_list_item_2,
            (row, log) -> ListRowsAdapter.twoLines(row, log.getAction(), new DateTime(log.getCreatedAt()).toString("dd MMM yyyy HH:mm")));

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.task_log);
        // The activity is passed twice, once as the context and once as the TaskLogView the
        // presenter reports to.
        TaskLogPresenter presenter = new TaskLogPresenter(this, this);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(logs);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolls. canScrollVertically(1) is false only
                // once the bottom is reached, so each further downward scroll event at the bottom
                // calls reachLastItem again.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) presenter.reachLastItem();
            }
        });
        // Runs after the adapter and scroll listener are attached, so the first rows the presenter
        // sends have a list to land in.
        presenter.init(TaskEditDetailIntent.getTaskId(getIntent()));
    }

    @Override
    public void updateMainView(List<TaskMetaDB> taskLogs) {
        // Replaces all shown rows with the given list rather than appending to them.
        logs.set(taskLogs);
    }
}
