/*
 * Adapts the app's socket layer to the VoipSocket interface of the VoIP library. rpc chains
 * several steps in order: a socket connect when the app is backgrounded, a wait for the first
 * connected MQTT state, the socket send, and a conversion of the reply into a Gson object or an
 * empty Maybe. event merges live socket events with payloads pushed into a per-event
 * PublishSubject. These subjects are held in a static map that other code reaches through
 * getSubject. Injected incoming-call payloads are first checked with a call lookup rpc and dropped
 * when the lookup yields nothing or fails.
 */
package com.syvavia.common.voip;

import com.syvavia.App.Eko;
import com.syvavia.api.EkoClientProperties;
import com.syvavia.common.rx.EmptyConsumer;
import com.syvavia.core.domain.network.NetworkDisconnectionReason;
import com.syvavia.core.model.connectionstate.ConnectionState;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.core.service.rxsocket.TempLiveEventData;
import com.syvavia.rx.ErrorConsumer;
import com.syvavia.voip.VoipSocket;
import com.syvavia.voip.internal.event.remote.call.CallEvent;
import com.syvavia.voip.internal.socket.request.GetCallRequest;
import com.syvavia.voip.internal.socket.request.ImmutableGetCallRequest;
import com.syvavia.voip.internal.socket.request.VoipRequest;
import com.google.common.base.Objects;
import com.google.common.collect.Maps;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.util.Map;

import javax.annotation.Nullable;

import org.json.JSONObject;

import timber.log.Timber;

public class EkoVoipSocket implements VoipSocket {


  /**
   * Shared by all instances and filled lazily by event, so getSubject returns null for an event
   * name until event has been called with it.
   */
  private static final Map<String, PublishSubject<JsonObject>> MAP = Maps.newConcurrentMap();

  @Override
  public Maybe<JsonObject> rpc(String method, final VoipRequest request) {
    final Completable completable;
    if (Eko.getLifecycle().isAppInBackground()) {
      completable = connectSocket();
    } else {
      completable = Completable.complete();
    }
    // Single.defer delays building the send until the waits complete; without it, execute would
    // run when rpc is called, before the socket is connected.
    return completable
        .andThen(waitUntilMqttConnected())
        .andThen(Single.defer(() -> Eko.app().domain.getSocketSend().execute(method, new Object[]{request}, false)))
        .flatMapMaybe(this::responseDataToResult);
  }

  @Override
  public void closeSocket() {
    closeSocketOnBackgroundStage();
  }

  private Completable connectSocket() {
    return Eko.app().domain.getSocketConnect().execute(new EkoClientProperties());
  }

  private Completable waitUntilMqttConnected() {
    // Completes on the first connected state and discards the values. If the state stream never
    // reports connected, every rpc waits indefinitely.
    return Eko.app().domain.getMqttStateChange().execute()
        .filter(ConnectionState::isConnected)
        .take(1)
        .ignoreElements();
  }

  @Override
  public Flowable<JsonObject> event(String event) {
    Flowable<JsonObject> originalEvent = Eko.app().domain.getSocketLiveEventUC().execute(event)
        .map(this::eventToJson);
    PublishSubject<JsonObject> subject = MAP.get(event);
    if (subject == null) {
      subject = PublishSubject.create();
      MAP.put(event, subject);
    }
    Flowable<JsonObject> injectEvent = subject.toFlowable(BackpressureStrategy.BUFFER).flatMap(jsonObjectObservable -> {
      if (Objects.equal(CallEvent.CALL_RECEIVED.getKey(), event)) {
        JsonObject callInfo = jsonObjectObservable.get("callInfo").getAsJsonObject();
        String callKey = callInfo.get("key").getAsString();
        String voipId = callInfo.get("voipId").getAsString();
        GetCallRequest request = ImmutableGetCallRequest.builder().key(callKey).voipId(voipId).build();
        // isEmpty is true when the lookup returns no JSON object, and an error is also mapped to
        // true, so the payload passes the filter only when the lookup returns an object.
        return rpc(request.getMethod(), request).isEmpty().doOnSuccess(ended -> Timber.tag("voip_tree").i("validate incoming call isGranted:" + !ended)).onErrorReturn(e -> {
          Timber.tag("voip_tree").e("cannot validate incoming call e:" + e.getMessage());
          return true;
        }).filter(ended -> !ended).map(ended -> jsonObjectObservable).toFlowable();
      }
      return Flowable.just(jsonObjectObservable);
    });
    return Flowable.merge(originalEvent, injectEvent);
  }

  @Nullable
  public static PublishSubject<JsonObject> getSubject(String event) {
    return MAP.get(event);
  }

  private MaybeSource<JsonObject> responseDataToResult(RxRpcCallback.Result responseData) {
    return responseData.getResult1().isPresent() ? dataToJson(responseData) : Maybe.<JsonObject>empty();
  }

  private Maybe<JsonObject> dataToJson(RxRpcCallback.Result data) {
    // Only org.json JSONObject results are converted, by re-parsing their string form with Gson;
    // any other result type, or text that is not an object, yields an empty Maybe.
    if (data.getResult1().get() instanceof JSONObject) {
      JSONObject testJson = (JSONObject) data.getResult1().get();
      JsonElement element = new JsonParser().parse(testJson.toString());
      if (element.isJsonObject()) {
        return Maybe.just(element.getAsJsonObject());
      } else {
        return Maybe.empty();
      }
    } else {
      return Maybe.empty();
    }
  }

  private JsonObject eventToJson(TempLiveEventData data) {
    // getAsJsonObject throws when the payload is not a JSON object, which errors the merged event
    // stream.
    return new JsonParser().parse(data.jsonResult().toString()).getAsJsonObject();
  }

  private void closeSocketOnBackgroundStage() {
    // Disconnects only while the app is in the background; in the foreground, closeSocket leaves
    // the socket open.
    if (Eko.getLifecycle().isAppInBackground()) {
      Eko.app().domain.getSocketDisconnect().execute(NetworkDisconnectionReason.APP_MOVED_BACKGROUND).subscribe(new EmptyConsumer(), new ErrorConsumer());
    }
  }
}
