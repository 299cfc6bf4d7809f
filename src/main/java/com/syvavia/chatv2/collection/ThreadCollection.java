/*
 * Keeps the last applied topic list and diffs new lists against it. Callers compute the diff first
 * and then call clearAndAddItem, so the next diff starts from the new list.
 */
package com.syvavia.chatv2.collection;

import androidx.recyclerview.widget.DiffUtil;

import com.google.common.base.Objects;
import com.syvavia.Models.ThreadDB;

import java.util.ArrayList;
import java.util.List;

/** The topics a group's topic list shows, in order. */
public class ThreadCollection {

    /**
     * Changed only by clearAndAddItem; calculateDiff reads it without changing it.
     */
    private final List<ThreadDB> threads = new ArrayList<>();

    /** The changes from the shown topics to the given ones: same topic by id, same row by name and last activity. */
    public DiffUtil.DiffResult calculateDiff(List<ThreadDB> newThreads) {
        // Copied before diffing, so the old list the callback reads stays fixed for the whole
        // calculation.
        List<ThreadDB> oldThreads = new ArrayList<>(threads);
        return DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldThreads.size();
            }

            @Override
            public int getNewListSize() {
                return newThreads.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                // Null ids on both sides count as the same topic.
                return Objects.equal(oldThreads.get(oldPosition).get_id(), newThreads.get(newPosition).get_id());
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                ThreadDB oldThread = oldThreads.get(oldPosition);
                ThreadDB newThread = newThreads.get(newPosition);
                // A change in name or last activity marks the row as changed; other fields are not
                // compared.
                return Objects.equal(oldThread.getName(), newThread.getName())
                        && oldThread.getLastActivity() == newThread.getLastActivity();
            }
        });
    }

    public void clearAndAddItem(List<ThreadDB> newThreads) {
        // Replaces the contents in place, keeping the same list object.
        threads.clear();
        threads.addAll(newThreads);
    }
}
