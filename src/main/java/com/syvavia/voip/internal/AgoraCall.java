/*
 * Wraps the Agora RtcEngine as a VoipCall for one account at a time. A static map keyed by account
 * id holds the instance; register reuses a matching entry or destroys every existing engine before
 * creating a new one. The event handler installed in the constructor turns Agora callbacks into
 * UserEventData pushed onto UserEventSubject, flagging remote participants with true and the local
 * user with false. Call-control methods return lazy Completables whose actions touch the engine
 * only on subscription, while getSurfaceView binds a new render view to a local or remote
 * participant.
 */
package com.syvavia.voip.internal;

import android.view.SurfaceView;

import com.syvavia.voip.VoipClient;
import com.syvavia.voip.internal.event.remote.user.UserEventData;
import com.syvavia.voip.internal.event.remote.user.UserEventSubject;
import com.syvavia.voip.internal.model.AudioMode;
import com.syvavia.voip.internal.model.NetworkQuality;
import com.syvavia.voip.internal.model.VideoMode;
import com.syvavia.voip.internal.provider.ContextProvider;
import com.google.common.collect.Maps;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.models.UserInfo;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.reactivex.Completable;

import java.util.Iterator;
import java.util.Map;

import timber.log.Timber;

import static com.syvavia.voip.internal.event.remote.user.UserEvent.LOCAL_USER_AUDIO_MODE_UPDATED;
import static com.syvavia.voip.internal.event.remote.user.UserEvent.LOCAL_USER_JOINED;
import static com.syvavia.voip.internal.event.remote.user.UserEvent.LOCAL_USER_LEFT;
import static com.syvavia.voip.internal.event.remote.user.UserEvent.LOCAL_USER_NETWORK_QUALITY;
import static com.syvavia.voip.internal.event.remote.user.UserEvent.LOCAL_USER_OFFLINE;
import static com.syvavia.voip.internal.event.remote.user.UserEvent.LOCAL_USER_VIDEO_MODE_UPDATED;
import static com.syvavia.voip.internal.event.remote.user.UserEvent.REMOTE_USER_AUDIO_MODE_UPDATED;
import static com.syvavia.voip.internal.event.remote.user.UserEvent.REMOTE_USER_JOINED;
import static com.syvavia.voip.internal.event.remote.user.UserEvent.REMOTE_USER_LEFT;
import static com.syvavia.voip.internal.event.remote.user.UserEvent.REMOTE_USER_NETWORK_QUALITY;
import static com.syvavia.voip.internal.event.remote.user.UserEvent.REMOTE_USER_OFFLINE;
import static com.syvavia.voip.internal.event.remote.user.UserEvent.REMOTE_USER_VIDEO_MODE_UPDATED;

public class AgoraCall extends VoipCall {

  private static final String AGORA_APP_ID = "YOUR_AGORA_APP_ID";
  private static final String AGORA_LOG = "voip_tree";
  /**
   * Concurrent map keyed by account id; register empties it before inserting on a miss, so when
   * register calls do not overlap it holds at most one entry.
   */
  private static final Map<String, AgoraCall> AGORA_MAP = Maps.newConcurrentMap();
  /**
   * Stays null if RtcEngine.create throws in the constructor, in which case later engine calls
   * inside Completable actions fail with a NullPointerException delivered as that Completable's
   * error.
   */
  private RtcEngine rtcEngine;

  private AgoraCall(VoipClient voipClient) {
    super(voipClient);
    try {
      // Every engine callback for this instance arrives in this handler; each override logs under
      // AGORA_LOG and translates the callback into a UserEventData on UserEventSubject.
      rtcEngine = RtcEngine.create(ContextProvider.get(), AGORA_APP_ID, new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
          Timber.tag(AGORA_LOG).i("agora:onJoinChannelSuccess callId:%s participantId:%s", channel, uid);
          UserEventSubject.next(new UserEventData(LOCAL_USER_JOINED, uid, false));
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
          Timber.tag(AGORA_LOG).i("agora:onRejoinChannelSuccess channel:%s participantId:%s", channel, uid);
          // A rejoin is published exactly like a first join, so subscribers cannot tell the two
          // apart from the event.
          UserEventSubject.next(new UserEventData(LOCAL_USER_JOINED, uid, false));
        }

        @Override
        public void onLocalUserRegistered(int uid, String userAccount) {
          Timber.tag(AGORA_LOG).i("agora:onLocalUserRegistered participantId:%s userId:%s", uid, userAccount);
          // Unlike the two join callbacks above, this event also carries the account string the
          // uid was registered with.
          UserEventSubject.next(new UserEventData(LOCAL_USER_JOINED, uid, false, userAccount));
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
          Timber.tag(AGORA_LOG).i("agora:onLeaveChannel totalDuration:%s users:%s", stats.totalDuration, stats.users);
          UserEventSubject.next(new UserEventData(LOCAL_USER_LEFT, false));
        }

        @Override
        public void onUserInfoUpdated(int uid, UserInfo userInfo) {
          Timber.tag(AGORA_LOG).i("agora:onUserInfoUpdated uid:%s userAccount:%s", uid, userInfo.userAccount);
          // Published as another REMOTE_USER_JOINED, so one remote uid can produce a join event
          // both here and from onUserJoined, with only this one carrying the account.
          UserEventSubject.next(new UserEventData(REMOTE_USER_JOINED, uid, true, userInfo.userAccount));
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
          Timber.tag(AGORA_LOG).i("agora:onUserJoined participantId:%s", uid);
          UserEventSubject.next(new UserEventData(REMOTE_USER_JOINED, uid, true));
        }

        @Override
        public void onUserOffline(int uid, int reason) {
          Timber.tag(AGORA_LOG).i("agora:onUserOffline participantId:%s reason:%s", uid, reason);
          // 0: user quit, 1: user dropped
          if (0 == reason) {
            // Any reason other than 0 or 1 publishes nothing.
            UserEventSubject.next(new UserEventData(REMOTE_USER_LEFT, uid, true));
          } else if (1 == reason) {
            UserEventSubject.next(new UserEventData(REMOTE_USER_OFFLINE, uid, true));
          }
        }

        @Override
        public void onLocalAudioStateChanged(int state, int error) {
          Timber.tag(AGORA_LOG).i("agora:onLocalAudioStateChanged state:%s error:%s", state, error);
          // 1: started, 0: stopped
          if (1 == state) {
            UserEventSubject.next(new UserEventData(LOCAL_USER_AUDIO_MODE_UPDATED, false, AudioMode.ON));
          } else if (0 == state) {
            UserEventSubject.next(new UserEventData(LOCAL_USER_AUDIO_MODE_UPDATED, false, AudioMode.OFF));
          }
        }

        @Override
        public void onLocalVideoStateChanged(int state, int error) {
          Timber.tag(AGORA_LOG).i("agora:onLocalVideoStateChanged state:%s error:%s", state, error);
          // 1: started, 0: stopped
          if (1 == state) {
            UserEventSubject.next(new UserEventData(LOCAL_USER_VIDEO_MODE_UPDATED, false, VideoMode.ON));
          } else if (0 == state) {
            UserEventSubject.next(new UserEventData(LOCAL_USER_VIDEO_MODE_UPDATED, false, VideoMode.OFF));
          }
        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
          Timber.tag(AGORA_LOG).i("agora:onRemoteAudioStateChanged participantId:%s state:%s reason:%s", uid, state, reason);
          // Only three combinations publish: state 1 maps to ON, state 0 with reason 5 to OFF, and
          // state 2 with reason 6 to ON; for example state 2 with reason 0 is logged but produces
          // no event.
          if (1 == state) {
            UserEventSubject.next(new UserEventData(REMOTE_USER_AUDIO_MODE_UPDATED, uid, true, AudioMode.ON));
          } else if (0 == state && 5 == reason) {
            UserEventSubject.next(new UserEventData(REMOTE_USER_AUDIO_MODE_UPDATED, uid, true, AudioMode.OFF));
          } else if (2 == state && 6 == reason) {
            UserEventSubject.next(new UserEventData(REMOTE_USER_AUDIO_MODE_UPDATED, uid, true, AudioMode.ON));
          }
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
          Timber.tag(AGORA_LOG).i("agora:onRemoteVideoStateChanged participantId:%s state:%s reason:%s", uid, state, reason);
          // Same mapping as the audio callback above, producing VideoMode values instead.
          if (1 == state) {
            UserEventSubject.next(new UserEventData(REMOTE_USER_VIDEO_MODE_UPDATED, uid, true, VideoMode.ON));
          } else if (0 == state && 5 == reason) {
            UserEventSubject.next(new UserEventData(REMOTE_USER_VIDEO_MODE_UPDATED, uid, true, VideoMode.OFF));
          } else if (2 == state && 6 == reason) {
            UserEventSubject.next(new UserEventData(REMOTE_USER_VIDEO_MODE_UPDATED, uid, true, VideoMode.ON));
          }
        }

        @Override
        public void onConnectionLost() {
          Timber.tag(AGORA_LOG).i("agora:onConnectionLost");
          // Connection loss is reported as the local user going offline, distinct from the
          // LOCAL_USER_LEFT sent by onLeaveChannel.
          UserEventSubject.next(new UserEventData(LOCAL_USER_OFFLINE, false));
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
          // skip detecting (8), unsupported (7) and unknown (0) quality values
          if (txQuality != 8 && rxQuality != 8
              && txQuality != 7 && rxQuality != 7
              && txQuality != 0 && rxQuality != 0) {
            // Reached only when neither direction holds one of the skipped values; otherwise the
            // report is dropped without even being logged.
            Timber.tag(AGORA_LOG).i("agora:onNetworkQuality participantId:%s up:%s down:%s", uid, txQuality, rxQuality);
            // The larger of the two directions is passed on; for example tx 2 and rx 4 gives
            // fromKey(4).
            NetworkQuality quality = NetworkQuality.fromKey(Math.max(txQuality, rxQuality));
            // A positive uid is treated as a remote participant; 0 or any non-positive uid
            // publishes the local event, which carries no uid.
            if (uid > 0) {
              UserEventSubject.next(new UserEventData(REMOTE_USER_NETWORK_QUALITY, uid, true, quality));
            } else {
              UserEventSubject.next(new UserEventData(LOCAL_USER_NETWORK_QUALITY, false, quality));
            }
          }
        }
      });
    } catch (Exception e) {
      // Creation failure is only logged; the constructor still completes and register stores the
      // instance with a null engine.
      Timber.tag(AGORA_LOG).i(e);
    }
  }

  // Returns the first registered call, or null if none is registered.
  @Deprecated
  public static AgoraCall get() {
    // With register keeping at most one entry, the first key is the only one; with more, which one
    // comes first depends on the concurrent map's iteration order.
    Iterator<String> iterator = AGORA_MAP.keySet().iterator();
    if (iterator.hasNext()) {
      return AGORA_MAP.get(iterator.next());
    }
    return null;
  }

  public static AgoraCall register(VoipClient voipClient) {
    // A call already registered for this account is returned as is, keeping its engine and
    // handler.
    AgoraCall call = AGORA_MAP.get(voipClient.getAccountId());
    if (call == null) {
      // Existing calls are torn down first so the old engine is destroyed before RtcEngine.create
      // runs in the new constructor.
      unregisterAll();
      call = new AgoraCall(voipClient);
      AGORA_MAP.put(voipClient.getAccountId(), call);
    }
    return call;
  }

  private static void unregisterAll() {
    for (String key : AGORA_MAP.keySet()) {
      // unregister calls the static RtcEngine.destroy rather than acting on that entry's own
      // rtcEngine field.
      AGORA_MAP.get(key).unregister();
    }
    // Cleared after the loop, so the map is empty when the new call is put.
    AGORA_MAP.clear();
  }

  private void unregister() {
    RtcEngine.destroy();
  }

  public SurfaceView getSurfaceView(Config config) {
    // Each call creates a fresh view; adding it to a layout is left to the caller.
    SurfaceView surfaceView = RtcEngine.CreateRendererView(ContextProvider.get());
    // A SurfaceView's z-order has to be set before the view is attached to a window, which is why
    // it is set right after creation.
    surfaceView.setZOrderMediaOverlay(config.isMediaOverlay);
    // Hidden render mode scales the video to fill the view and crops the overflow; the participant
    // id ties the canvas to that user.
    VideoCanvas videoCanvas = new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, config.participantId);
    if (config.remote) {
      Timber.tag(AGORA_LOG).i("agora:setupRemoteVideo participantId:%s isMediaOverlay:%s", config.participantId, config.isMediaOverlay);
      rtcEngine.setupRemoteVideo(videoCanvas);
    } else {
      Timber.tag(AGORA_LOG).i("agora:setupLocalVideo participantId:%s isMediaOverlay:%s", config.participantId, config.isMediaOverlay);
      rtcEngine.setupLocalVideo(videoCanvas);
    }
    return surfaceView;
  }

  @Override
  public Completable init() {
    // Nothing runs until the Completable is subscribed; audio and video are enabled before the
    // audio profile and encoder settings are applied.
    return Completable.fromAction(() -> {
      Timber.tag(AGORA_LOG).i("agora:init");
      rtcEngine.enableAudio();
      rtcEngine.enableVideo();
      Constants.AudioProfile profile = Constants.AudioProfile.DEFAULT;
      Constants.AudioScenario scenario = Constants.AudioScenario.DEFAULT;
      rtcEngine.setAudioProfile(Constants.AudioProfile.getValue(profile), Constants.AudioScenario.getValue(scenario));
      VideoEncoderConfiguration encoderConfiguration = new VideoEncoderConfiguration();
      // Under constrained bandwidth the encoder lowers resolution rather than frame rate.
      encoderConfiguration.degradationPrefer =
          VideoEncoderConfiguration.DEGRADATION_PREFERENCE.MAINTAIN_FRAMERATE;
      rtcEngine.setVideoEncoderConfiguration(encoderConfiguration);
      // hidden render mode, mirror mode 2 (disabled)
      rtcEngine.setLocalRenderMode(VideoCanvas.RENDER_MODE_HIDDEN, 2);
      // Audio defaults to the earpiece rather than the speakerphone; enableSpeaker switches it
      // later.
      rtcEngine.setDefaultAudioRoutetoSpeakerphone(false);
    });
  }

  @Override
  public Completable joinChannel(String callId) {
    return Completable.fromAction(() -> {
      Timber.tag(AGORA_LOG).i("agora:joinChannelWithUserAccount callId:%s userId:%s", callId, voipClient.getAccountId());
      // The callId is used as the channel name and the account id as the user account; the
      // resulting join and registration callbacks arrive through the handler above.
      rtcEngine.joinChannelWithUserAccount(AGORA_APP_ID, callId, voipClient.getAccountId());
    }).doOnError(throwable -> Timber.tag(AGORA_LOG).i(throwable));
  }

  @Override
  public Completable leaveChannel(String callId) {
    return Completable.fromAction(() -> {
      Timber.tag(AGORA_LOG).i("agora:leaveChannel callId:%s", callId);
      // The callId is used only for logging; leaveChannel leaves whatever channel the engine is
      // in, and the engine answers with onLeaveChannel.
      rtcEngine.leaveChannel();
    }).doOnError(throwable -> Timber.tag(AGORA_LOG).i(throwable));
  }

  @Override
  public Completable enableAudio(String callId) {
    return Completable.fromAction(() -> {
      Timber.tag(AGORA_LOG).i("agora:enableAudio callId:%s", callId);
      // enableLocalAudio switches local capture on or off, which the engine reports through
      // onLocalAudioStateChanged; muteAudio below only stops publishing the stream.
      rtcEngine.enableLocalAudio(true);
    }).doOnError(throwable -> Timber.tag(AGORA_LOG).i(throwable));
  }

  @Override
  public Completable disableAudio(String callId) {
    return Completable.fromAction(() -> {
      Timber.tag(AGORA_LOG).i("agora:disableAudio callId:%s", callId);
      rtcEngine.enableLocalAudio(false);
    }).doOnError(throwable -> Timber.tag(AGORA_LOG).i(throwable));
  }

  @Override
  public Completable muteAudio(String callId) {
    return Completable.fromAction(() -> {
      Timber.tag(AGORA_LOG).i("agora:muteAudio callId:%s", callId);
      // Unlike the enable and disable methods, the mute and unmute actions have no doOnError, so
      // their failures reach the subscriber without being logged.
      rtcEngine.muteLocalAudioStream(true);
    });
  }

  @Override
  public Completable unMuteAudio(String callId) {
    return Completable.fromAction(() -> {
      Timber.tag(AGORA_LOG).i("agora:unMuteAudio callId:%s", callId);
      rtcEngine.muteLocalAudioStream(false);
    });
  }

  @Override
  public Completable enableVideo(String callId) {
    return Completable.fromAction(() -> {
      Timber.tag(AGORA_LOG).i("agora:enableVideo callId:%s", callId);
      // Toggles camera capture, reported back through onLocalVideoStateChanged; muteVideo instead
      // keeps capture running and stops sending.
      rtcEngine.enableLocalVideo(true);
    }).doOnError(throwable -> Timber.tag(AGORA_LOG).i(throwable));
  }

  @Override
  public Completable disableVideo(String callId) {
    return Completable.fromAction(() -> {
      Timber.tag(AGORA_LOG).i("agora:disableVideo callId:%s", callId);
      rtcEngine.enableLocalVideo(false);
    }).doOnError(throwable -> Timber.tag(AGORA_LOG).i(throwable));
  }

  @Override
  public Completable muteVideo(String callId) {
    return Completable.fromAction(() -> {
      Timber.tag(AGORA_LOG).i("agora:muteVideo callId:%s", callId);
      rtcEngine.muteLocalVideoStream(true);
    });
  }

  @Override
  public Completable unMuteVideo(String callId) {
    return Completable.fromAction(() -> {
      Timber.tag(AGORA_LOG).i("agora:unMuteVideo callId:%s", callId);
      rtcEngine.muteLocalVideoStream(false);
    });
  }

  @Override
  public Completable startPreview(String callId) {
    return Completable.fromAction(() -> {
      Timber.tag(AGORA_LOG).i("agora:startPreview callId:%s", callId);
      // Starts the local camera preview independently of joining a channel; stopPreview ends it.
      rtcEngine.startPreview();
    }).doOnError(throwable -> Timber.tag(AGORA_LOG).i(throwable));
  }

  @Override
  public Completable stopPreview(String callId) {
    return Completable.fromAction(() -> {
      Timber.tag(AGORA_LOG).i("agora:stopPreview callId:%s", callId);
      rtcEngine.stopPreview();
    }).doOnError(throwable -> Timber.tag(AGORA_LOG).i(throwable));
  }

  @Override
  public Completable switchCamera() {
    return Completable.fromAction(() -> {
      Timber.tag(AGORA_LOG).i("agora:switchCamera");
      // Toggles between the front and back cameras on each call; no camera state is kept in this
      // class.
      rtcEngine.switchCamera();
    });
  }

  @Override
  public Completable enableSpeaker(boolean enabled) {
    return Completable.fromAction(() -> {
      // Logs the speakerphone state read from the engine before the requested one is applied.
      Timber.tag(AGORA_LOG).i("agora:enableSpeaker isSpeakerphoneEnabled:%s setEnableSpeakerphone:%s",
          rtcEngine.isSpeakerphoneEnabled(), enabled);
      rtcEngine.setEnableSpeakerphone(enabled);
    });
  }

  /**
   * Immutable description of which participant a render view is for; getSurfaceView reads its
   * private fields directly, which Java allows from the enclosing class.
   */
  public static class Config {
    private final int participantId;
    /**
     * true selects setupRemoteVideo, false selects setupLocalVideo.
     */
    private final boolean remote;
    private final boolean isMediaOverlay;

    public Config(int participantId, boolean remote, boolean isMediaOverlay) {
      this.participantId = participantId;
      this.remote = remote;
      this.isMediaOverlay = isMediaOverlay;
    }
  }
}
