package com.syvavia.Models;

/** A thread's attachment as sent to the server. */
public class ThreadAttachmentObject {

    private final String _id;

    public ThreadAttachmentObject(ThreadAttachmentDB attachment) {
        this._id = attachment.get_id();
    }
}
