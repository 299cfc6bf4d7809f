/*
 * Manages one Socket.IO connection for a fixed user id, driven by that account's database row.
 * init follows the row until the account turns inactive. Each time the access token changes, it
 * builds a socket, swaps it into the atomic reference, disconnects the old socket and connects the
 * new one; when the stream ends, the current socket is disconnected. Every socket pushes its
 * lifecycle events into this instance's relay, which getConnectionEvent exposes. dispose cancels
 * the row subscription and disconnects whatever socket is current, which is the placeholder before
 * init's first emission.
 */
package com.syvavia.ekosdk.internal.api;

import com.syvavia.ekosdk.internal.data.EkoDatabase;
import com.syvavia.ekosdk.internal.data.model.EkoAccount;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableSet;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class RxSocket implements Disposable {

  private static final String TAG = RxSocket.class.getName();

  /**
   * Socket.IO lifecycle events that every socket created here forwards to the relay.
   */
  private static final ImmutableSet<String> CONNECTION_EVENTS = ImmutableSet.<String>builder()
      .add("connect") // Fired upon a successful connection.
      .add("connect_error") // Fired upon a connection error.
      .add("connect_timeout") // Fired upon a connection timeout.
      .add("connecting") // Fired when the socket is attempting to connect.
      .add("disconnect") // Fired upon a disconnect message from the server.
      .add("error") // Fired when an error occurs.
      .add("reconnect") // Fired upon a successful reconnection.
      .add("reconnect_attempt") // Fired upon an attempt to reconnect.
      .add("reconnect_failed") // Fired when couldn't reconnect within reconnectionAttempts.
      .add("reconnecting") // Fired upon an attempt to reconnect in SocketIO 2.x.
      .add("ping") // Fired when a ping packet is written out to the server.
      .add("pong") // Fired when a pong is received from the server.
      .add("message") // debugging message from socket server
      .build();

  /**
   * Placeholder held until init builds a real socket. close and connect do nothing, connected is
   * false and id is "proxy", so the first swap in init, toString of events and a dispose before
   * init act on it without a connection.
   */
  private static final Socket PROXY = new Socket(null, null, null) {
    @Override
    public Socket close() {
      // no-op
      return this;
    }

    @Override
    public Socket connect() {
      // no-op
      return this;
    }

    @Override
    public boolean connected() {
      return false;
    }

    @Override
    public String id() {
      return "proxy";
    }
  };

  /**
   * One lifecycle event with its user, socket, event name and raw args. isConnected reads the
   * socket's state when it is called, not when the event fired.
   */
  public static class ConnectionEvent {

    final String userId;

    final Socket socket;

    final String event;

    final Object[] args;

    private ConnectionEvent(String userId, Socket socket, String event, Object[] args) {
      this.userId = userId;
      this.socket = socket;
      this.event = event;
      this.args = args;
    }


    public Socket getSocket() {
      return socket;
    }

    public boolean isConnected() {
      return socket.connected();
    }

    public String getEvent() {
      return event;
    }

    @Override
    public String toString() {
      return MoreObjects.toStringHelper(this)
          .add("userId", userId)
          .add("socket", socket.id())
          .add("event", event)
          .add("args", Arrays.deepToString(args))
          .toString();
    }
  }

  /**
   * Holds the init subscription so that dispose can cancel it.
   */
  private final AtomicReference<Disposable> disposable = new AtomicReference<>();

  /**
   * Starts as PROXY, so the first swap in init has something to disconnect.
   */
  private final AtomicReference<Socket> socket = new AtomicReference<>(PROXY);

  private BehaviorRelay<ConnectionEvent> connectionEventRelay = BehaviorRelay.create();

  private final String userId;

  /**
   * @param userId id of the account whose socket is managed.
   */
  public RxSocket(String userId) {
    this.userId = userId;
  }

  public String getUserId() {
    return userId;
  }

  public void init() {
    Disposable subscribe = EkoDatabase.get().accountDao().getByIdFlowable(userId)
        .takeUntil(account -> !account.isActive())
        .distinctUntilChanged((account, account1) -> {
          final String accessToken = account.getAccessToken();
          final String accessToken1 = account1.getAccessToken();
          boolean sameToken = Objects.equal(accessToken, accessToken1);
          Timber.tag(TAG).i("distinctUntilChanged: sameToken: %s %s -> %s", sameToken, StringUtils.right(accessToken, 10), StringUtils.right(accessToken1, 10));
          return sameToken;
        })
        .doOnNext(account -> {
          final Socket newSocket = createSocket(account, connectionEventRelay);
          // The new socket is stored before the old one is disconnected and the new one connected,
          // so dispose and doOnTerminate always reach the newest socket.
          final Socket oldSocket = socket.getAndSet(newSocket);
          oldSocket.disconnect();
          Timber.tag(TAG).w("disconnect oldSocket: %s", oldSocket.id());
          newSocket.connect();
          Timber.tag(TAG).w("connect newSocket: %s", newSocket.id());
        }).doOnTerminate(() -> {
          Socket s = socket.get();
          Timber.tag(TAG).i("onTerminate: socketId: %s userId: %s", s.id(), userId);
          s.disconnect();
        })
        .subscribe();
    // DisposableHelper.set disposes any subscription from an earlier init. After dispose() it
    // disposes this new one instead.
    DisposableHelper.set(disposable, subscribe);
  }

  /**
   * Builds a websocket-only socket with the token in the query. Every event it fires is pushed to
   * the relay with no check that it is still the current socket.
   */
  private static Socket createSocket(EkoAccount account, Relay<ConnectionEvent> relay) throws URISyntaxException {
    final String userId = account.getUserId();
    Timber.tag(TAG).i("create new socket for: %s", userId);
    final IO.Options opts = new IO.Options();
    opts.transports = new String[]{"websocket"};
    opts.query = String.format("token=%s", account.getAccessToken());
    final Socket socket = IO.socket(EkoEndpoint.INSTANCE.getSocketUrl(), opts);
    // subscribe to connection events
    for (String event : CONNECTION_EVENTS) {
      socket.on(event, o -> {
        final ConnectionEvent connectionEvent = new ConnectionEvent(userId, socket, event, o);
        relay.accept(connectionEvent);
      });
    }
    return socket;
  }

  public Flowable<ConnectionEvent> getConnectionEvent() {
    // LATEST keeps only the newest event when a subscriber falls behind.
    return connectionEventRelay.toFlowable(BackpressureStrategy.LATEST);
  }

  @Override
  public void dispose() {
    // Disposing does not count as termination, so doOnTerminate does not run; the current socket
    // is disconnected here instead.
    DisposableHelper.dispose(disposable);
    socket.get().disconnect();
  }

  @Override
  public boolean isDisposed() {
    return DisposableHelper.isDisposed(disposable.get());
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("hashCode", hashCode())
        .add("userId", userId)
        .toString();
  }
}
