/*
 * Room row for one participant in one call, keyed by the pair callId and userId, so the same
 * userId has a separate row in each call. Joins and selection match on userId. Audio, video,
 * network and inactive updates match remote rows on participantId. The DAO changes the flags and
 * the media modes in place as reports arrive.
 */
package com.syvavia.voip.internal.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.syvavia.voip.internal.model.AudioMode;
import com.syvavia.voip.internal.model.NetworkQuality;
import com.syvavia.voip.internal.model.VideoMode;

/**
 * A participant of a call. active: connected to the call; callActive: the call itself is under
 * way; selected: the one shown full screen.
 */
@Entity(primaryKeys = {"callId", "userId"})
public class User {

    @NonNull
    private String callId;
    @NonNull
    private String userId;
    // The engine id of this participant. Remote rows are found by it, so two remote rows sharing
    // one id would change together.
    private int participantId;
    // False marks this device's own user, whose row the call screen uses to drive its own
    // controls.
    private boolean remote;
    private boolean active;
    private boolean selected;
    private boolean callActive;
    private VideoMode videoMode;
    private AudioMode audioMode;
    private NetworkQuality networkQuality;

    public User(@NonNull String callId, @NonNull String userId, int participantId, boolean remote, boolean active,
                boolean selected, boolean callActive, VideoMode videoMode, AudioMode audioMode, NetworkQuality networkQuality) {
        this.callId = callId;
        this.userId = userId;
        this.participantId = participantId;
        this.remote = remote;
        this.active = active;
        this.selected = selected;
        this.callActive = callActive;
        this.videoMode = videoMode;
        this.audioMode = audioMode;
        this.networkQuality = networkQuality;
    }

    @NonNull
    public String getCallId() {
        return callId;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public int getParticipantId() {
        return participantId;
    }

    public boolean isRemote() {
        return remote;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isCallActive() {
        return callActive;
    }

    public VideoMode getVideoMode() {
        return videoMode;
    }

    public AudioMode getAudioMode() {
        return audioMode;
    }

    public NetworkQuality getNetworkQuality() {
        return networkQuality;
    }
}
