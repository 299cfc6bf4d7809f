package com.syvavia.task.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.TaskEditDetailIntent;
import com.syvavia.task.model.v2.TaskMetaDB;
import com.syvavia.task.presenter.TaskLogPresenter;
import com.syvavia.task.view.TaskLogView;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

/** A task's activity log, newest first, opened from the task screen's menu; scrolling to the end asks for more. */
public class TaskLogActivity extends BaseActivity implements TaskLogView {
    private final List<TaskMetaDB> logs = new ArrayList<>();
    private RecyclerView list;

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_task_log;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.task_log);
        TaskLogPresenter presenter = new TaskLogPresenter(this, this);
        list = findViewById(R.id.task_log_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false)) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TaskMetaDB log = logs.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(log.getAction());
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(new DateTime(log.getCreatedAt()).toString("dd MMM yyyy HH:mm"));
            }

            @Override
            public int getItemCount() {
                return logs.size();
            }
        });
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) presenter.reachLastItem();
            }
        });
        presenter.init(TaskEditDetailIntent.getTaskId(getIntent()));
    }

    @Override
    public void updateMainView(List<TaskMetaDB> taskLogs) {
        logs.clear();
        logs.addAll(taskLogs);
        list.getAdapter().notifyDataSetChanged();
    }
}
