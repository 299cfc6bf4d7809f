package com.syvavia.voip.internal.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A call the account knows of. callId is the call's key on the server (the group it is held in);
 * voipId names one run of a call in that group.
 */
@Entity
public class Call {

    @PrimaryKey
    @NonNull
    private String callId;
    private String voipId;
    private String type;
    private boolean video;
    private String createdBy;
    private String state;

    public Call(@NonNull String callId, String voipId, String type, boolean video, String createdBy, String state) {
        this.callId = callId;
        this.voipId = voipId;
        this.type = type;
        this.video = video;
        this.createdBy = createdBy;
        this.state = state;
    }

    @NonNull
    public String getCallId() {
        return callId;
    }

    public String getVoipId() {
        return voipId;
    }

    public String getType() {
        return type;
    }

    public boolean isVideo() {
        return video;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getState() {
        return state;
    }
}
