/*
 * A comment chat room for a task. with() stores the task id, and markAsRead marks the task's
 * comments read on the server before the base class's own handling, but only while the comment tab
 * is active and a task id has been set.
 */
package com.syvavia.task.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.syvavia.App.EkoSpiceManager;
import com.syvavia.form.views.CommentChatRoomView;
import com.syvavia.task.model.v2.TaskComment;

public class TaskCommentChatRoomView extends CommentChatRoomView {

    private String taskId;

    public TaskCommentChatRoomView(Context context) {
        super(context);
    }

    public TaskCommentChatRoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaskCommentChatRoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void markAsRead(String messageId) {
        // If either check fails, neither the task-level mark nor the base class's markAsRead runs.
        if (!isCommentTab || taskId == null) return;

        // The read mark is sent per task, not per messageId.
        TaskComment.markRead(EkoSpiceManager.get(), taskId);

        super.markAsRead(messageId);
    }

    public void with(String taskId) {
        this.taskId = taskId;
    }
}
