/*
 * Keeps one Socket.IO connection for the current account and routes every RPC through it. The
 * socket stream pairs each account that has a non-empty access token with the placeholder PROXY.
 * Its scan step then builds a socket with init, disconnects the previous one unless it is the
 * placeholder, and connects the new one; ReplayingShare hands late subscribers the latest socket.
 * init wires connection events into the shared relay and adds several handlers: reconnect after a
 * server disconnect, account deactivation on a global-ban error, and a channel resync on every
 * connect. rpc waits for the first real socket, emits once it is connected, and completes a
 * SingleSubject from the ack or a connection error; call adds conversion of the response.
 */
package com.syvavia.ekosdk.internal.api;

import com.syvavia.ekosdk.EkoChannelReadStatus;
import com.syvavia.ekosdk.exception.EkoError;
import com.syvavia.ekosdk.exception.EkoException;
import com.syvavia.ekosdk.internal.api.event.ChannelDidAddUsersListener;
import com.syvavia.ekosdk.internal.api.event.ChannelDidBanListener;
import com.syvavia.ekosdk.internal.api.event.ChannelDidCreateListener;
import com.syvavia.ekosdk.internal.api.event.ChannelDidJoinListener;
import com.syvavia.ekosdk.internal.api.event.ChannelDidLeaveListener;
import com.syvavia.ekosdk.internal.api.event.ChannelDidMarkSeenListener;
import com.syvavia.ekosdk.internal.api.event.ChannelDidRemoveUsersListener;
import com.syvavia.ekosdk.internal.api.event.ChannelDidUnbanListener;
import com.syvavia.ekosdk.internal.api.event.ChannelDidUpdateListener;
import com.syvavia.ekosdk.internal.api.event.MessageDidCreateListener;
import com.syvavia.ekosdk.internal.api.event.MessageDidDeleteListener;
import com.syvavia.ekosdk.internal.api.event.MessageDidUpdateListener;
import com.syvavia.ekosdk.internal.api.event.SocketEventListener;
import com.syvavia.ekosdk.internal.api.event.StreamDidStartListener;
import com.syvavia.ekosdk.internal.api.event.StreamDidStopListener;
import com.syvavia.ekosdk.internal.api.event.UserDidUpdateListener;
import com.syvavia.ekosdk.internal.api.socket.call.Call;
import com.syvavia.ekosdk.internal.api.socket.call.InactiveChannelIdsConverter;
import com.syvavia.ekosdk.internal.api.socket.request.ChannelStartReadingsRequest;
import com.syvavia.ekosdk.internal.api.socket.request.EkoSocketException;
import com.syvavia.ekosdk.internal.api.socket.request.GetInactiveChannelIdsRequest;
import com.syvavia.ekosdk.internal.data.EkoDatabase;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.model.EkoAccount;
import com.syvavia.ekosdk.internal.util.RxEko;
import com.syvavia.sdk.socket.model.SocketRequest;
import com.syvavia.sdk.socket.model.SocketResponse;
import com.syvavia.sdk.socket.util.EkoGson;
import com.google.common.base.Objects;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableSet;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jakewharton.rx.ReplayingShare;
import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.SingleSubject;
import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Proxy for socket API to only initialize once.
 */
@Deprecated
public class EkoSocket {

  private static final String TAG = EkoSocket.class.getName();

  private static final String AUTHORITY = EkoEndpoint.INSTANCE.getSocketUrl();

  /**
   * Placeholder socket: it is the scan seed's socket, it is never connected, and rpc filters it
   * out.
   */
  private static final Socket PROXY = new Socket(null, null, null);

  /**
   * Counter used only to tag log lines, so that the log for an emitted call can be matched with
   * the log for its ack.
   */
  private static final AtomicInteger rpcId = new AtomicInteger(0);

  /**
   * The single instance; the listeners added in init and every rpc read its socket stream and
   * relay.
   */
  private static final EkoSocket INSTANCE = new EkoSocket();

  /**
   * Because this is a BehaviorRelay, a new subscriber to connectionEvent first receives the most
   * recent event.
   */
  private final BehaviorRelay<SocketConnectionEvent> connectionEventRelay = BehaviorRelay.create();

  /**
   * Accounts whose token is null or empty are dropped here, so a socket is never built without a
   * token.
   */
  private final Flowable<EkoAccount> account = EkoDatabase.get().accountDao()
      .getCurrentAccountFlowable()
      .doOnNext(eko -> Timber.tag(TAG).i("active account changed: %s", eko))
      .filter(eko -> !Strings.isNullOrEmpty(eko.getAccessToken()));

  /**
   * combineLatest with just(PROXY) only wraps each account in a pair. scan emits its seed first,
   * so the first socket this stream yields is PROXY, followed by one real socket per account
   * emission.
   */
  private final Flowable<Socket> socket = Flowable.combineLatest(account, Flowable.just(PROXY), EkoAuthenticatedSocket::new)
      .subscribeOn(Schedulers.io())
      .scan(new EkoAuthenticatedSocket(EkoAccount.create("seed"), PROXY), (o, n) -> {
        EkoAccount oldAccount = o.account;
        Socket oldSocket = o.socket;
        EkoAccount newAccount = n.account;
        // init can throw URISyntaxException, which errors the whole socket stream.
        Socket newSocket = init(newAccount);
        Timber.tag(TAG).e("scan: oldSocket: %s (connected: %s), oldAccount: %s", Integer.toHexString(oldSocket.hashCode()), oldSocket.connected(), oldAccount);
        Timber.tag(TAG).e("scan: newSocket: %s (connected: %s), newAccount: %s", Integer.toHexString(newSocket.hashCode()), newSocket.connected(), newAccount);
        // On the first real account the old pair is the seed, whose socket is the placeholder, so
        // nothing is disconnected.
        if (!PROXY.equals(oldSocket)) {
          oldSocket.disconnect();
          Timber.tag(TAG).e("scan: DISCONNECTING oldSocket: %s (connected: %s)", Integer.toHexString(oldSocket.hashCode()), oldSocket.connected());
        }
        autoDisconnectWhenAccountIsInactive(newAccount.getUserId(), newSocket);
        // The Socket.IO connect() returns the same socket, so the pair holds the now-connecting
        // socket.
        return new EkoAuthenticatedSocket(newAccount, newSocket.connect());
      }).map(u -> u.socket)
      .compose(ReplayingShare.instance());

  private EkoSocket() {
  }

  /**
   * Watches the account row. On the first emission where the account is inactive, it clears the
   * composite, which ends this subscription, and disconnects the socket. Until then the
   * subscription stays open.
   */
  private void autoDisconnectWhenAccountIsInactive(String userId, Socket socket) {
    final CompositeDisposable disposable = new CompositeDisposable();
    disposable.add(EkoDatabase.get().accountDao().getByIdFlowable(userId)
        .filter(acc -> !acc.isActive())
        .doOnNext(acc -> {
          disposable.clear();
          socket.disconnect();
        }).subscribe());
  }

  private static Socket init(EkoAccount account) throws URISyntaxException {
    final String userId = account.getUserId();
    Timber.tag(TAG).i("init new socket for: %s", userId);
    final IO.Options opts = new IO.Options();
    // Caps the wait between automatic reconnect attempts at 10000 ms. Only the websocket transport
    // is used, and the token is sent in the query string.
    opts.reconnectionDelayMax = 10000L;
    opts.transports = new String[]{"websocket"};
    opts.query = String.format("token=%s", account.getAccessToken());
    final Socket socket = IO.socket(AUTHORITY, opts);
    // subscribe to connection events
    for (String event : ImmutableSet.<String>builder()
        .add("connect") // Fired upon a successful connection.
        .add("connect_error") // Fired upon a connection error.
        .add("connect_timeout") // Fired upon a connection timeout.
        .add("connecting") // Fired when the socket is attempting to connect.
        .add("disconnect") // Fired upon a disconnection.
        .add("error") // Fired when an error occurs.
        .add("reconnect") // Fired upon a successful reconnection.
        .add("reconnect_attempt") // Fired upon an attempt to reconnect.
        .add("reconnect_failed") // Fired when couldn't reconnect within reconnectionAttempts.
        .add("reconnecting") // Fired upon an attempt to reconnect in SocketIO 2.x.
        .add("ping") // Fired when a ping packet is written out to the server.
        .add("pong") // Fired when a pong is received from the server.
        .add("message") // debugging message from socket server
        .build()) {
      socket.on(event, args -> {
        // The event is forwarded only if this socket equals the latest one replayed by the shared
        // stream. Events from replaced sockets, or arriving while PROXY is still current, are
        // dropped.
        if (com.google.common.base.Objects.equal(socket, INSTANCE.socket.blockingFirst())) {
          final SocketConnectionEvent connectionEvent = new SocketConnectionEvent(userId, socket, event, args);
          INSTANCE.connectionEventRelay.accept(connectionEvent);
        }
      });
    }
    // reconnect on server disconnect
    socket.on("disconnect", args -> {
      // The Socket.IO client does not reconnect by itself after a server-initiated disconnect, so
      // connect is called again here.
      if (args.length > 0 && Objects.equal(args[0], "io server disconnect")) {
        socket.connect();
      }
    });
    // auto logout on some particular SOCKET errors
    socket.on("error", args -> {
      try {
        // The args are printed as a JSON array, and message and code are read from the first
        // element. Any parse or lookup failure falls to the catch and is only logged.
        final JsonObject exception = new JsonParser().parse(Arrays.deepToString(args)).getAsJsonArray().get(0).getAsJsonObject();
        if (EkoError.from(EkoException.create(exception.get("message").getAsString(), null, exception.get("code").getAsInt())).is(EkoError.USER_IS_GLOBAL_BANNED)) {
          EkoDatabase.get().accountDao().deactivateAccount(userId);
        }
      } catch (Exception exception) {
        Timber.tag(TAG).e(exception, String.format("event: error arg: %s", Arrays.deepToString(args)));
      }
    });
    // get inactive channels on every successful connection
    Completable.fromAction(() -> {
      UserDatabase.get().channelDao().deleteAllLocallyInactiveChannelsAndUpdateAllActiveChannelsToNotReading();
    }).doOnComplete(() -> socket.on("connect", args -> {
      // The two steps run in order on each connect, reconnects included. onErrorComplete swallows
      // a failure, but a failure in the first step also skips the second.
      Completable.concatArray(
          deleteAllRemotelyInactiveChannels(account),
          callStartReadingOnAllChannelsWithReadingStatus()
      ).onErrorComplete().subscribe();
    })).blockingAwait();
    // subscribe to server push events
    subscribeSocketEvent(socket, new ChannelDidBanListener());
    subscribeSocketEvent(socket, new ChannelDidCreateListener());
    subscribeSocketEvent(socket, new ChannelDidJoinListener());
    subscribeSocketEvent(socket, new ChannelDidLeaveListener());
    subscribeSocketEvent(socket, new ChannelDidMarkSeenListener());
    subscribeSocketEvent(socket, new ChannelDidUnbanListener());
    subscribeSocketEvent(socket, new ChannelDidUpdateListener());
    subscribeSocketEvent(socket, new ChannelDidAddUsersListener());
    subscribeSocketEvent(socket, new ChannelDidRemoveUsersListener());
    subscribeSocketEvent(socket, new MessageDidCreateListener());
    subscribeSocketEvent(socket, new MessageDidDeleteListener());
    subscribeSocketEvent(socket, new MessageDidUpdateListener());
    subscribeSocketEvent(socket, new UserDidUpdateListener());
    subscribeSocketEvent(socket, new StreamDidStartListener());
    subscribeSocketEvent(socket, new StreamDidStopListener());
    return socket;
  }

  /**
   * Asks the server for channel ids that are now inactive, using the account's stored last query,
   * and deletes those channels locally. It then stores the response through
   * updateLastInactiveChannelIdsQuery for the next connect.
   */
  private static Completable deleteAllRemotelyInactiveChannels(EkoAccount account) {
    return EkoSocket.call(Call.create(
        new GetInactiveChannelIdsRequest(account.getLastInactiveChannelIdsQuery()),
        new InactiveChannelIdsConverter()
    )).doOnSuccess(dto -> {
      UserDatabase.get().channelDao().deleteByIds(dto.getChannelIds());
      EkoDatabase.get().accountDao().updateLastInactiveChannelIdsQuery(dto);
    }).ignoreElement();
  }

  /**
   * Looks up channels whose read status is READING and re-sends a start-reading request for them.
   * An empty id list is filtered out, so no RPC is made when nothing is being read.
   */
  private static Completable callStartReadingOnAllChannelsWithReadingStatus() {
    return UserDatabase.get().channelExtraDao().getAllIdsByReadStatus(EkoChannelReadStatus.READING)
        .filter(ids -> ids.size() > 0)
        .flatMapCompletable(ids -> EkoSocket
            .rpc(new ChannelStartReadingsRequest(ids))
            .ignoreElement()
        );
  }

  private static void subscribeSocketEvent(Socket socket, SocketEventListener listener) {
    socket.on(listener.getEvent(), listener);
  }

  /**
   * Each call subscribes a new BehaviorProcessor to the shared stream, so the caller gets the
   * latest cached socket at once.
   */
  private static Flowable<Socket> socket() {
    final BehaviorProcessor<Socket> relay = BehaviorProcessor.create();
    INSTANCE.socket.subscribe(relay);
    return relay;
  }

  public static Flowable<SocketConnectionEvent> connectionEvent() {
    // BUFFER keeps every connection event for a slow subscriber instead of dropping any.
    return INSTANCE.connectionEventRelay.toFlowable(BackpressureStrategy.BUFFER);
  }

  /**
   * Perform a remote procedure call on the server and return a {@link Single} with
   * the {@link SocketResponse} converted by the call's converter
   *
   * @param call data for where to call and how to parse
   * @return a {@link Single} with the converted response
   */
  public static <T> Single<T> call(Call<T> call) {
    // The subject subscribes immediately, so the RPC is sent when call() runs, not when the
    // returned Single is subscribed.
    final SingleSubject<T> single = SingleSubject.create();
    EkoSocket.rpc(call.getRequest())
        .map(socketResponse -> call.getConverter().convert(socketResponse))
        .subscribe(single);
    return single.hide();
  }

  public static Single<SocketResponse> rpc(SocketRequest request) {
    return rpc(request.method(), request);
  }

  public static Single<SocketResponse> rpc(String method) {
    // A null parameter is sent as an empty JSON object.
    return rpc(method, null);
  }

  /**
   * Publish an event.
   *
   * @param method    rpc method
   * @param parameter rpc parameter
   * @return a {@link Single} emits {@link SocketResponse}
   */
  public static Single<SocketResponse> rpc(String method, Object parameter) {
    // The work starts eagerly here too. The placeholder is skipped, the first real socket is
    // taken, and the call is emitted either now or on the next connect. The unauthorized-error
    // consumer runs for every failure of the returned Single.
    final SingleSubject<SocketResponse> subject = SingleSubject.create();
    EkoSocket.socket().subscribeOn(Schedulers.io())
        .filter(s -> !com.google.common.base.Objects.equal(s, PROXY))
        .firstOrError()
        .doOnSuccess(socket -> {
          Timber.tag(TAG).i("rpc: socket: %s (connected: %s)", socket, socket.connected());
          // The parameter goes through Gson and then into an org.json JSONObject, the type the
          // Socket.IO client sends as a JSON object.
          final JSONObject jsonObject = parameter == null ? new JSONObject() : new JSONObject(EkoGson.get().toJson(parameter));
          // The error listeners are attached before emitting, so a connection failure while
          // waiting also fails the call.
          wrapConnectionError(socket, method, subject);
          if (socket.connected()) {
            emit(socket, method, jsonObject, subject);
          } else {
            socket.once("connect", args -> {
              emit(socket, method, jsonObject, subject);
            });
            Timber.tag(TAG).w("rpc: reschedule: %s parameter: %s", method, jsonObject);
          }
        }).subscribe();
    return subject.doOnError(RxEko.CATCH_UNAUTHORIZED_ERROR_CONSUMER).hide();
  }

  /**
   * For both connect_error and error, a one-shot listener fails the subject with the
   * CONNECTION_ERROR code. Subscribing to the subject removes each listener once the call
   * finishes, so finished calls leave no listener behind.
   */
  private static void wrapConnectionError(Socket socket, final String method, final SingleSubject<SocketResponse> subject) {
    for (final String event : new String[]{"connect_error", "error"}) {
      final Emitter.Listener listener = (error) -> {
        // The ack or the other error listener may already have finished the subject, so a second
        // signal is not sent.
        if (subject.hasValue() || subject.hasThrowable()) return;
        final String message = event + ": " + Arrays.deepToString(error);
        final int code = EkoError.CONNECTION_ERROR.getCode();
        subject.onError(EkoSocketException.create(message, code));
        Timber.tag(TAG).e("rpc: %s error (%s): %s", method, code, message);
      };
      socket.once(event, listener);
      subject.subscribe((response, throwable) -> socket.off(event, listener));
    }
  }

  private static void emit(
      Socket socket,
      final String method,
      Object parameter,
      final SingleSubject<SocketResponse> single
  ) {
    // Yields 0, 1, 2 and so on across all calls on any thread.
    final int index = rpcId.getAndIncrement();
    Timber.tag(TAG).i("rpc: %s [%s] parameter: %s", method, index, parameter);
    socket.emit(method, parameter, new Ack() {
      @Override
      public void call(Object... args) {
        // Only the first ack argument is parsed. A response that is not a success fails the call
        // with the server's message and code.
        final SocketResponse response = EkoGson.get().fromJson(args[0].toString(), SocketResponse.class);
        if (response.isSuccess()) {
          Timber.tag(TAG).i("rpc: %s [%s] success socket response: %s", method, index, Arrays.deepToString(args));
          single.onSuccess(response);
        } else {
          final String message = response.getMessage();
          final int code = response.getCode();
          Timber.tag(TAG).e("rpc: %s [%s] error socket response (%s): %s", method, index, code, Arrays.deepToString(args));
          single.onError(EkoSocketException.create(message, code));
        }
      }
    });
  }

  /**
   * Keeps the account with its socket, so the scan step can see the previous pair when the account
   * changes.
   */
  private static class EkoAuthenticatedSocket {

    final EkoAccount account;

    final Socket socket;

    EkoAuthenticatedSocket(EkoAccount account, Socket socket) {
      this.account = account;
      this.socket = socket;
    }
  }

}
