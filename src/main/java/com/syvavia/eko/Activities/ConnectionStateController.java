package com.syvavia.eko.Activities;

import androidx.lifecycle.Observer;

import com.syvavia.core.model.connectionstate.ConnectionState;
import com.syvavia.network.connection.ConnectionStateOwner;

/**
 * Turns connection states into the owner's callbacks: the first CONNECTED seen is the first
 * connection, a later CONNECTED after a loss is a reconnection, and DISCONNECTED after being
 * connected is a disconnection.
 */
public class ConnectionStateController implements Observer<ConnectionState> {

  private final ConnectionStateOwner owner;
  private boolean everConnected;
  private boolean connected;

  public ConnectionStateController(ConnectionStateOwner owner) {
    this.owner = owner;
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
