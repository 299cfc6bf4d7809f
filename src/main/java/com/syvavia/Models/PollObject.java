package com.syvavia.Models;

/** A thread's poll as sent to the server. */
public class PollObject {

    private final String _id;

    public PollObject(PollDB poll) {
        this._id = poll.get_id();
    }
}
