/*
 * Dagger factory that hands out the SocketLiveEvent from SocketScope's event provider, taking the
 * Application from its provider on each get.
 */
package com.syvavia.core.model.socket;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocketScope_EventFactory implements Factory<SocketLiveEvent> {
  private final SocketScope module;

  private final Provider<Application> applicationProvider;

  public SocketScope_EventFactory(SocketScope module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SocketLiveEvent get() {
    return event(module, applicationProvider.get());
  }

  public static SocketScope_EventFactory create(SocketScope module, Provider<Application> applicationProvider) {
    return new SocketScope_EventFactory(module, applicationProvider);
  }

  public static SocketLiveEvent event(SocketScope instance, Application application) {
    // The provider ignores the Application and returns the shared instance; a null result would
    // fail here with the given message.
    return Preconditions.checkNotNull(instance.event(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
