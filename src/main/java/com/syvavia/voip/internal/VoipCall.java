/*
 * An abstract media engine bound to a client. Each method returns a Completable that acts only
 * when subscribed, so callers chain the steps in order. VoipApp chains init, the video and audio
 * choices and joinChannel this way, then waits with blockingAwait.
 */
package com.syvavia.voip.internal;

import com.syvavia.voip.VoipClient;

import io.reactivex.Completable;

/**
 * The media side of a call: each action runs when its Completable is subscribed.
 */
public abstract class VoipCall {

    protected final VoipClient voipClient;

    protected VoipCall(VoipClient voipClient) {
        this.voipClient = voipClient;
    }

    public abstract Completable init();

    public abstract Completable joinChannel(String callId);

    public abstract Completable leaveChannel(String callId);

    public abstract Completable enableAudio(String callId);

    public abstract Completable disableAudio(String callId);

    public abstract Completable muteAudio(String callId);

    public abstract Completable unMuteAudio(String callId);

    public abstract Completable enableVideo(String callId);

    public abstract Completable disableVideo(String callId);

    public abstract Completable muteVideo(String callId);

    public abstract Completable unMuteVideo(String callId);

    public abstract Completable startPreview(String callId);

    public abstract Completable stopPreview(String callId);

    /**
     * switchCamera and enableSpeaker take no call id, unlike the per-call methods above them.
     */
    public abstract Completable switchCamera();

    public abstract Completable enableSpeaker(boolean enabled);
}
