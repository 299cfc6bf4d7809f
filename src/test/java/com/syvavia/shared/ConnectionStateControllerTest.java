/*
 * Drives ConnectionStateController through a sequence of states and records which owner callbacks
 * it fires. The owner only logs its three connection callbacks; its other methods do nothing or
 * return null, so the test relies on the controller not needing them for plain state changes.
 */
package com.syvavia.shared;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LifecycleOwner;

import com.syvavia.core.model.connectionstate.ConnectionState;
import com.syvavia.eko.Activities.ConnectionStateController;
import com.syvavia.network.connection.ConnectionStateOwner;
import com.syvavia.perform.common.model.Uber;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Connection states become first-connection, disconnection and reconnection, each once per change. */
public class ConnectionStateControllerTest {

  private final List<String> calls = new ArrayList<>();

  private final ConnectionStateOwner owner = new ConnectionStateOwner() {
    @Override public LifecycleOwner getLifecycleOwner() { return null; }
    @Override public void onFirstConnection() { calls.add("first"); }
    @Override public void onReconnected() { calls.add("reconnected"); }
    @Override public void onDisconnected() { calls.add("disconnected"); }
    @Override public void showProgressDialog() { }
    @Override public void dismissProgressDialog() { }
    @Override public Uber getUber() { return null; }
  };

  @Test
  public void statesBecomeCallbacks() {
    ConnectionStateController controller = new ConnectionStateController(owner);
    // A disconnect before any connection fires nothing, since the expected list starts with first.
    controller.onChanged(ConnectionState.DISCONNECTED);
    controller.onChanged(ConnectionState.CONNECTING);
    controller.onChanged(ConnectionState.CONNECTED);
    // The repeated CONNECTED adds nothing: only changes produce callbacks.
    controller.onChanged(ConnectionState.CONNECTED);
    controller.onChanged(ConnectionState.DISCONNECTED);
    // CONNECTING fires nothing itself. The CONNECTED that follows a disconnection counts as a
    // reconnection, not as a first connection.
    controller.onChanged(ConnectionState.CONNECTING);
    controller.onChanged(ConnectionState.CONNECTED);

    assertEquals(List.of("first", "disconnected", "reconnected"), calls);
  }
}
