package com.syvavia.task.view;

import com.syvavia.Models.CheckListItemDB;
import com.syvavia.Models.TaskDB;

import java.util.List;

public interface TaskSubtaskViewView {
    void showEditText(boolean show);

    void updateEditableView(TaskDB task);

    void hideView();

    void taskSubtaskUpdated(List<CheckListItemDB> checklist);

    void dismissProgressDialog();

    void clearComposingText();
}
