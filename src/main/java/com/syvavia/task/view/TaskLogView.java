package com.syvavia.task.view;

import com.syvavia.task.model.v2.TaskMetaDB;

import java.util.List;

public interface TaskLogView {
    void updateMainView(List<TaskMetaDB> taskLogs);
}
