package com.syvavia.task.model;

/** An attachment the user asked to delete, and its place in the grid. */
public class TaskImageObject {

    private final String attachmentId;
    private final int position;

    public TaskImageObject(String attachmentId, int position) {
        this.attachmentId = attachmentId;
        this.position = position;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public int getPosition() {
        return position;
    }
}
