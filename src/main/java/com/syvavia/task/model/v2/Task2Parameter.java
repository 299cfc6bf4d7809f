package com.syvavia.task.model.v2;

/** A task's fields as sent to create or update it. */
public class Task2Parameter {
    public String _id;
    public String threadId;
    public long dueDate;
}
