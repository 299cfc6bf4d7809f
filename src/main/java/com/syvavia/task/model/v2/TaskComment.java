/*
 * Fetches a task's comments page by page and marks them read, through RoboSpice requests. query
 * uses the app-wide EkoSpiceManager, while markRead uses the manager passed in.
 */
package com.syvavia.task.model.v2;

import com.anotherdev.android.robospice.RoboSpice;
import com.syvavia.App.EkoSpiceManager;
import com.syvavia.task.request.v2.GetTaskCommentRequest;
import com.syvavia.task.request.v2.TaskMarkCommentReadRequest;
import com.octo.android.robospice.SpiceManager;

import rx.Observable;

public class TaskComment {

    public static final int PAGE_SIZE = 15;

    public static Observable<Boolean> query(String taskId, long createdAt, int limit) {
        return RoboSpice.with(EkoSpiceManager.get()).execute(
                    GetTaskCommentRequest.create(taskId, createdAt, limit)
                ).first();
    }

    public static void markRead(SpiceManager spiceManager, String taskId) {
        // The Observable returned by first() is discarded here.
        RoboSpice.with(spiceManager).execute(TaskMarkCommentReadRequest.create(taskId)).first();
    }

}
