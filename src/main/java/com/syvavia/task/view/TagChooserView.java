package com.syvavia.task.view;

import com.syvavia.Models.TaskTagDB;

import java.util.List;

public interface TagChooserView {
    void showProgressBar(boolean show);

    void updateRecyclerView(List<TaskTagDB> tags);

    void dismissProgressDialog();

    void showCreateTagView(boolean show);

    void selectTagList(List<TaskTagDB> tags);
}
