/*
 * Feeds connection states to an owner as edge events. Two flags ensure that only changes reach the
 * owner, not repeated states. It serves an owner directly, or a presenter through an adapter.
 * States other than CONNECTED and DISCONNECTED change nothing.
 */
package com.syvavia.eko.Activities;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.syvavia.core.model.connectionstate.ConnectionState;
import com.syvavia.network.connection.ConnectionStateOwner;
import com.syvavia.perform.common.model.Uber;
import com.syvavia.recents.adapter.ConnectionStatePresenter;

/**
 * Turns connection states into the owner's callbacks: the first CONNECTED seen is the first
 * connection, a later CONNECTED after a loss is a reconnection, and DISCONNECTED after being
 * connected is a disconnection.
 */
public class ConnectionStateController implements Observer<ConnectionState> {

  private final ConnectionStateOwner owner;
  /**
   * Set on the first CONNECTED and never cleared, so every later connection counts as a
   * reconnection.
   */
  private boolean everConnected;
  /**
   * Starts false, so a DISCONNECTED before any connection is ignored. For example, the sequence
   * CONNECTED, CONNECTED, DISCONNECTED, CONNECTED gives first connection, disconnection, then
   * reconnection.
   */
  private boolean connected;

  public ConnectionStateController(ConnectionStateOwner owner) {
    this.owner = owner;
  }

  /**
   * Adapts a presenter: the lifecycle owner and connection callbacks go to the presenter, the
   * dialog methods do nothing, and getUber returns null.
   */
  public ConnectionStateController(ConnectionStatePresenter presenter) {
    this(new ConnectionStateOwner() {
      @Override public LifecycleOwner getLifecycleOwner() { return presenter.getLifecycleOwner(); }
      @Override public void onFirstConnection() { presenter.onFirstConnection(); }
      @Override public void onReconnected() { presenter.onReconnected(); }
      @Override public void onDisconnected() { presenter.onDisconnected(); }
      @Override public void showProgressDialog() { }
      @Override public void dismissProgressDialog() { }
      @Override public Uber getUber() { return null; }
    });
  }

  @Override
  public void onChanged(ConnectionState state) {
    if (state == ConnectionState.CONNECTED) {
      if (connected) return;
      connected = true;
      if (everConnected) {
        owner.onReconnected();
      } else {
        everConnected = true;
        owner.onFirstConnection();
      }
    } else if (state == ConnectionState.DISCONNECTED && connected) {
      connected = false;
      owner.onDisconnected();
    }
  }
}
