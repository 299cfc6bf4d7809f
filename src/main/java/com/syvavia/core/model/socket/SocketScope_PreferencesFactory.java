/*
 * Dagger factory that builds a SocketPreferenceStore through SocketScope's preferences provider,
 * taking the Application from its provider.
 */
package com.syvavia.core.model.socket;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocketScope_PreferencesFactory implements Factory<SocketPreferenceStore> {
  private final SocketScope module;

  private final Provider<Application> applicationProvider;

  public SocketScope_PreferencesFactory(SocketScope module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SocketPreferenceStore get() {
    // Each get makes a new store, because the provider calls the constructor every time, but every
    // store opens the same preferences file.
    return preferences(module, applicationProvider.get());
  }

  public static SocketScope_PreferencesFactory create(SocketScope module, Provider<Application> applicationProvider) {
    return new SocketScope_PreferencesFactory(module, applicationProvider);
  }

  public static SocketPreferenceStore preferences(SocketScope instance, Application application) {
    // Fails with NullPointerException if the provider returns null.
    return Preconditions.checkNotNull(instance.preferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
