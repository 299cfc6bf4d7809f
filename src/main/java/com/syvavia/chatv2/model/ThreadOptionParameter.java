/*
 * Filled through setters and passed whole to GetThreadsRequest.create as one request parameter,
 * next to the group id; fields left unset stay at zero and false.
 */
package com.syvavia.chatv2.model;

/** Paging and filter options of a group's thread list request. */
public class ThreadOptionParameter {

    private int skip;
    private int limit;
    private int imageLength;
    private boolean archived;

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setImageLength(int imageLength) {
        this.imageLength = imageLength;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }
}
