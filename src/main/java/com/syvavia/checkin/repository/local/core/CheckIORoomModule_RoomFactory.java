/*
 * Passes the application to CheckIORoomModule.room and throws with the given message if it returns
 * null.
 */
package com.syvavia.checkin.repository.local.core;

import android.app.Application;

import dagger.internal.Preconditions;

public final class CheckIORoomModule_RoomFactory {
  public static CheckIODatabaseService room(CheckIORoomModule instance, Application application) {
    return Preconditions.checkNotNull(instance.room(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
