/*
 * Keeps a process-wide registry of VoIP apps keyed by app id and forwards call operations to it
 * through static methods. register builds a client from the socket, customisation and user
 * adapters. For an id not yet in the map, it registers a new app, tears down every app already
 * stored, then stores the new one. Every other method forwards to whichever entry the key iterator
 * yields first. While the map is empty, the void methods do nothing and the reactive ones return
 * sources that never emit or finish.
 */
package com.syvavia.common.voip;

import com.syvavia.voip.VoipApp;
import com.syvavia.voip.VoipClient;
import com.google.common.collect.Maps;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public class EkoVoip {
  private static final Map<String, VoipApp> MAP = Maps.newConcurrentMap();

  public static void register(String appId, String appKey) {
    // The client is built on every call but used only when appId is absent; registering an id that
    // is already stored leaves the existing app untouched.
    VoipClient client = new VoipClient.Builder().build(appId, appKey, new EkoVoipSocket(), new EkoVoipCustomisation(), new EkoVoipUser());
    VoipApp app = MAP.get(appId);
    if (app == null) {
      VoipApp registered = VoipApp.register(client);
      // Runs after the new app is registered but before it is stored, so only the older apps are
      // unregistered and removed.
      unregister();
      MAP.put(appId, registered);
    }
  }

  public static void unregister() {
    for (String key: MAP.keySet()) {
      MAP.get(key).unregister();
    }
    MAP.clear();
  }

  public static void call(String callKey, boolean isDirect, boolean isVideo) {
    if (MAP.size() == 0) {
      return;
    }
    String key = MAP.keySet().iterator().next();
    MAP.get(key).call(callKey, isDirect, isVideo);
  }

  public static void join(String callKey, boolean joinWithVideo, boolean joinWithAudio) {
    if (MAP.size() == 0) {
      return;
    }
    String key = MAP.keySet().iterator().next();
    MAP.get(key).join(callKey, joinWithVideo, joinWithAudio);
  }

  public static Single<Boolean> isOnCall(final String userId, final String callKey) {
    if (MAP.size() == 0) {
      // Single.never() neither succeeds nor fails, so a subscriber with no timeout waits
      // indefinitely; registering an app later does not wake this source.
      return Single.never();
    }
    String key = MAP.keySet().iterator().next();
    return MAP.get(key).isOnCall(userId, callKey);
  }

  public static Flowable<List<String>> getActiveCalls() {
    if (MAP.size() == 0) {
      return Flowable.never();
    }
    String key = MAP.keySet().iterator().next();
    return MAP.get(key).getActiveCalls();
  }

  public static Flowable<Boolean> isCallActive(final String callId) {
    if (MAP.size() == 0) {
      return Flowable.never();
    }
    String key = MAP.keySet().iterator().next();
    return MAP.get(key).isCallActive(callId);
  }

  public static Flowable<Boolean> hasOngoingCall(final String userId) {
    if (MAP.size() == 0) {
      return Flowable.never();
    }
    String key = MAP.keySet().iterator().next();
    return MAP.get(key).hasOngoingCall(userId);
  }

  public static Flowable<Boolean> hasActiveCall() {
    if (MAP.size() == 0) {
      return Flowable.never();
    }
    String key = MAP.keySet().iterator().next();
    return MAP.get(key).hasActiveCall();
  }

  public static Maybe<List<String>> getActiveParticipants(final String callKey) {
    if (MAP.size() == 0) {
      return Maybe.never();
    }
    String key = MAP.keySet().iterator().next();
    return MAP.get(key).getActiveParticipants(callKey);
  }
}
