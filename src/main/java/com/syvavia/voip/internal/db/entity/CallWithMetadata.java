/*
 * Room result pairing a Call with the CallMetadata that shares its callId; metadata stays null
 * when that row is absent.
 */
package com.syvavia.voip.internal.db.entity;

import androidx.room.Embedded;
import androidx.room.Relation;

public class CallWithMetadata {

    @Embedded
    public Call call;

    @Relation(parentColumn = "callId", entityColumn = "callId")
    public CallMetadata metadata;

    public String getCallId() {
        return call.getCallId();
    }
}
