package com.syvavia.task.model;

import com.pedrogomez.renderers.AdapteeCollection;
import com.syvavia.Models.TaskDB;

import io.realm.RealmResults;

import java.util.Collection;
import java.util.List;

/** The tasks a task list shows, read through from the list it is given (live when a query's results). */
public class TaskCollection implements AdapteeCollection<TaskDB> {

    private final List<TaskDB> tasks;

    public TaskCollection(List<TaskDB> tasks) {
        this.tasks = tasks;
    }

    @Override
    public int size() {
        return tasks.size();
    }

    @Override
    public TaskDB get(int index) {
        return tasks.get(index);
    }

    @Override
    public boolean add(TaskDB element) {
        return tasks.add(element);
    }

    @Override
    public boolean addAll(Collection<? extends TaskDB> elements) {
        return tasks.addAll(elements);
    }

    /** Query results belong to the store and are left as they are. */
    @Override
    public void clear() {
        if (!(tasks instanceof RealmResults)) {
            tasks.clear();
        }
    }
}
