package com.syvavia.task.model.v2;

import java.util.List;

/** A task's fields as sent to create or update it. */
public class Task2Parameter {
    public String _id;
    public String threadId;
    public long dueDate;
    public String title;
    public List<String> assigneeIds;
}
