/*
 * Value carried on UserEventSubject for one media report: the event kind, the participant's engine
 * id, whether it is remote, and at most one payload among account, audio, video and network
 * quality. The constructors chain down to the three-argument one, and each then sets its single
 * payload field, so the getters of the other payloads return null.
 */
package com.syvavia.voip.internal.event.remote.user;

import com.syvavia.voip.internal.model.AudioMode;
import com.syvavia.voip.internal.model.NetworkQuality;
import com.syvavia.voip.internal.model.VideoMode;

/**
 * One media-engine report about a participant; participantId is 0 when the report is about the
 * local user without an engine uid.
 */
public class UserEventData {

    private final UserEvent event;
    private final int participantId;
    private final boolean remote;
    /**
     * The payload fields are assigned only in constructors, so an object does not change once it
     * is built.
     */
    private String userAccount;
    private AudioMode audioMode;
    private VideoMode videoMode;
    private NetworkQuality networkQuality;

    public UserEventData(UserEvent event, int participantId, boolean remote) {
        this.event = event;
        this.participantId = participantId;
        this.remote = remote;
    }

    public UserEventData(UserEvent event, int participantId, boolean remote, String userAccount) {
        this(event, participantId, remote);
        this.userAccount = userAccount;
    }

    /**
     * Delegates with participantId 0; the three mode variants below do the same before setting
     * their payload.
     */
    public UserEventData(UserEvent event, boolean remote) {
        this(event, 0, remote);
    }

    public UserEventData(UserEvent event, boolean remote, AudioMode audioMode) {
        this(event, 0, remote, audioMode);
    }

    public UserEventData(UserEvent event, boolean remote, VideoMode videoMode) {
        this(event, 0, remote, videoMode);
    }

    public UserEventData(UserEvent event, boolean remote, NetworkQuality networkQuality) {
        this(event, 0, remote, networkQuality);
    }

    /**
     * Example: (event, 42, true, AudioMode.OFF) gives participantId 42, remote true and audioMode
     * OFF, with userAccount, videoMode and networkQuality left null.
     */
    public UserEventData(UserEvent event, int participantId, boolean remote, AudioMode audioMode) {
        this(event, participantId, remote);
        this.audioMode = audioMode;
    }

    public UserEventData(UserEvent event, int participantId, boolean remote, VideoMode videoMode) {
        this(event, participantId, remote);
        this.videoMode = videoMode;
    }

    public UserEventData(UserEvent event, int participantId, boolean remote, NetworkQuality networkQuality) {
        this(event, participantId, remote);
        this.networkQuality = networkQuality;
    }

    public UserEvent getEvent() {
        return event;
    }

    public int getParticipantId() {
        return participantId;
    }

    public boolean isRemote() {
        return remote;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public AudioMode getAudioMode() {
        return audioMode;
    }

    public VideoMode getVideoMode() {
        return videoMode;
    }

    public NetworkQuality getNetworkQuality() {
        return networkQuality;
    }
}
