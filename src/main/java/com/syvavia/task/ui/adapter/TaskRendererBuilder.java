package com.syvavia.task.ui.adapter;

import com.pedrogomez.renderers.RendererBuilder;
import com.syvavia.Models.TaskDB;
import com.syvavia.task.ui.renderer.TaskRenderer;

public class TaskRendererBuilder extends RendererBuilder<TaskDB> {

    public TaskRendererBuilder(boolean isMyTask, TaskRenderer.TaskRendererListener listener) {
        super(new TaskRenderer(isMyTask, listener));
    }
}
