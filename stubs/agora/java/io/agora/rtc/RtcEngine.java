// Stand-in for the Agora RTC SDK's io.agora.rtc.RtcEngine, a native media engine that cannot run on
// this JVM. It keeps the engine's state and, like the engine's own thread, reports joins, leaves and
// local capture changes to the handler afterwards on the main thread. No media is sent or received.
// Its media network is the stand-in server named by the setting eko.server.url: a joined channel there
// tells who else is in the call, and who joins, leaves or drops.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import org.json.JSONArray;
import org.json.JSONObject;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.models.UserInfo;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.socket.client.IO;
import io.socket.client.Socket;

public class RtcEngine {

    private static final int ERR_REFUSED = -5;
    private static RtcEngine instance;
    private static int nextUid = 1;

    private final IRtcEngineEventHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean destroyed;
    private String channel;
    private long joinedAt;
    private boolean localAudioEnabled = true;
    private boolean localVideoEnabled = true;
    private boolean speakerphone;
    private Socket media;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("context and appId are required");
        }
        if (instance == null) {
            instance = new RtcEngine(handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.destroyed = true;
            if (instance.media != null) {
                instance.media.disconnect();
            }
            instance = null;
        }
    }

    /**
     * Returns a plain SurfaceView, whereas the SDK's renderer view is drawn into by the engine;
     * nothing ever draws into this one.
     */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    private void post(Runnable callback) {
        mainHandler.post(() -> {
            if (!destroyed) {
                callback.run();
            }
        });
    }

    /**
     * This setup call and the profile, encoder, preview and camera calls below only return 0 and
     * change no state, while the SDK configures its native engine with them.
     */
    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int enableAudio() {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        return 0;
    }

    public int setLocalRenderMode(int renderMode, int mirrorMode) {
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        speakerphone = defaultToSpeaker;
        return 0;
    }

    /**
     * The token argument is never read here, whereas the SDK checks it for channels that require
     * one.
     */
    public synchronized int joinChannelWithUserAccount(String token, String channelName, String userAccount) {
        if (channel != null || channelName == null || userAccount == null) {
            return ERR_REFUSED;
        }
        channel = channelName;
        joinedAt = SystemClock.elapsedRealtime();
        String server = System.getProperty("eko.server.url");
        if (server == null) {
            joined(channelName, userAccount, nextUid++);
            return 0;
        }
        try {
            IO.Options options = new IO.Options();
            options.forceNew = true;
            options.reconnection = false;
            options.transports = new String[]{"websocket"};
            options.query = "channel=" + java.net.URLEncoder.encode(channelName, "UTF-8") + "&account=" + java.net.URLEncoder.encode(userAccount, "UTF-8");
            media = IO.socket(server, options);
        } catch (Exception e) {
            return ERR_REFUSED;
        }
        media.on("joined", args -> {
            JSONObject answer = (JSONObject) args[0];
            joined(channelName, userAccount, answer.optInt("uid"));
            JSONArray users = answer.optJSONArray("users");
            for (int i = 0; users != null && i < users.length(); i++) {
                remoteJoined(users.optJSONObject(i), userAccount);
            }
        });
        media.on("userJoined", args -> remoteJoined((JSONObject) args[0], userAccount));
        media.on("userOffline", args -> {
            JSONObject user = (JSONObject) args[0];
            if (!userAccount.equals(user.optString("account"))) {
                post(() -> handler.onUserOffline(user.optInt("uid"), user.optInt("reason")));
            }
        });
        media.connect();
        return 0;
    }

    private void joined(String channelName, String userAccount, int uid) {
        post(() -> {
            handler.onLocalUserRegistered(uid, userAccount);
            handler.onJoinChannelSuccess(channelName, uid, 0);
        });
    }

    private void remoteJoined(JSONObject user, String userAccount) {
        UserInfo info = new UserInfo();
        info.userAccount = user.optString("account");
        if (!userAccount.equals(info.userAccount)) {
            post(() -> {
                handler.onUserJoined(user.optInt("uid"), 0);
                handler.onUserInfoUpdated(user.optInt("uid"), info);
            });
        }
    }

    public synchronized int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        // Fixed at 1 here, while the SDK reports the channel's user count.
        stats.users = 1;
        channel = null;
        if (media != null) {
            media.disconnect();
            media = null;
        }
        post(() -> handler.onLeaveChannel(stats));
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        if (localAudioEnabled != enabled) {
            localAudioEnabled = enabled;
            post(() -> handler.onLocalAudioStateChanged(enabled ? 1 : 0, 0));
        }
        return 0;
    }

    /**
     * Ignores muted and raises no callback, whereas the SDK stops or resumes publishing the local
     * audio stream.
     */
    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        if (localVideoEnabled != enabled) {
            localVideoEnabled = enabled;
            post(() -> handler.onLocalVideoStateChanged(enabled ? 1 : 0, 0));
        }
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }
}
