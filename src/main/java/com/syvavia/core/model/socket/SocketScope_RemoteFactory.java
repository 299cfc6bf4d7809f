/*
 * Dagger factory for the SocketRemote from SocketScope; its provider returns the single shared
 * instance, so every get hands back the same object.
 */
package com.syvavia.core.model.socket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocketScope_RemoteFactory implements Factory<SocketRemote> {
  private final SocketScope module;


  public SocketScope_RemoteFactory(SocketScope module) {
    this.module = module;
  }

  @Override
  public SocketRemote get() {
    return remote(module);
  }

  public static SocketScope_RemoteFactory create(SocketScope module) {
    return new SocketScope_RemoteFactory(module);
  }

  /**
   * A null from the provider fails here with the given message.
   */
  public static SocketRemote remote(SocketScope instance) {
    return Preconditions.checkNotNull(instance.remote(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
