/*
 * Calls CheckIOModule.remote and throws with the given message if it returns null.
 */
package com.syvavia.checkin.repository;

import com.syvavia.checkin.repository.remote.CheckIORemoteDataStore;

import dagger.internal.Preconditions;

public final class CheckIOModule_RemoteFactory {
  public static CheckIORemoteDataStore remote(CheckIOModule instance) {
    return Preconditions.checkNotNull(instance.remote(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
