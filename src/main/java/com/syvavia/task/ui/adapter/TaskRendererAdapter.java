package com.syvavia.task.ui.adapter;

import com.octo.android.robospice.SpiceManager;
import com.pedrogomez.renderers.RVRendererAdapter;
import com.pedrogomez.renderers.RendererViewHolder;
import com.syvavia.Models.TaskDB;
import com.syvavia.task.model.TaskCollection;
import com.syvavia.task.ui.renderer.TaskRenderer;

/** The task rows of a list, each renderer given the manager its delete goes through and my user id. */
public class TaskRendererAdapter extends RVRendererAdapter<TaskDB> {

    private final SpiceManager spiceManager;
    private final String userId;

    public TaskRendererAdapter(TaskRendererBuilder builder, TaskCollection collection, SpiceManager spiceManager, String userId) {
        super(builder, collection);
        this.spiceManager = spiceManager;
        this.userId = userId;
    }

    @Override
    public void onBindViewHolder(RendererViewHolder holder, int position) {
        ((TaskRenderer) holder.getRenderer()).with(spiceManager, userId);
        super.onBindViewHolder(holder, position);
    }
}
