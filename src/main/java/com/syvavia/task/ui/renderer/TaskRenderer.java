package com.syvavia.task.ui.renderer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.octo.android.robospice.SpiceManager;
import com.syvavia.Models.TaskDB;
import com.syvavia.common.renderer.BaseRenderer;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.TaskEditDetailIntent;
import com.syvavia.task.model.v2.Task;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * One task row: its title, and my status on it (my tasks) or how many assignees are done (others').
 * A tap opens the task; a long press deletes the task, which only its owner may do.
 */
public class TaskRenderer extends BaseRenderer<TaskDB> {

    public interface TaskRendererListener {
        void showErrorDoNotAllowDelete();

        void showErrorDeleteTask();
    }

    private TextView title;
    private TextView status;

    private final boolean isMyTask;
    private final TaskRendererListener listener;
    private SpiceManager spiceManager;
    private String userId;

    public TaskRenderer(boolean isMyTask, TaskRendererListener listener) {
        this.isMyTask = isMyTask;
        this.listener = listener;
    }

    public void with(SpiceManager spiceManager, String userId) {
        this.spiceManager = spiceManager;
        this.userId = userId;
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.renderer_task, parent, false);
    }

    @Override
    protected void setUpView(View rootView) {
        title = rootView.findViewById(R.id.task_title);
        status = rootView.findViewById(R.id.task_status);
    }

    @Override
    protected void hookListeners(View rootView) {
        rootView.setOnClickListener(v -> getContext().startActivity(new TaskEditDetailIntent(getContext(), getContent().get_id())));
        rootView.setOnLongClickListener(v -> {
            delete(getContent());
            return true;
        });
    }

    @Override
    public void render() {
        TaskDB task = getContent();
        title.setText(task.getTitle());
        status.setText(isMyTask ? Task.processAssigneeStatus(task, userId) : Task.getTotalAssigneeDoneCount(task));
    }

    private void delete(TaskDB task) {
        if (!Task.isOwner(task)) {
            listener.showErrorDoNotAllowDelete();
            return;
        }
        Task.delete(spiceManager, task.get_id())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleted -> { }, error -> listener.showErrorDeleteTask());
    }
}
