/*
 * Passes the service to CheckIOModule.db and throws with the given message if the module returns
 * null.
 */
package com.syvavia.checkin.repository;

import com.syvavia.checkin.repository.local.core.CheckIODatabaseService;
import com.syvavia.checkin.repository.local.core.CheckIODatabaseStore;

import dagger.internal.Preconditions;

public final class CheckIOModule_DbFactory {
  public static CheckIODatabaseStore db(CheckIOModule instance, CheckIODatabaseService service) {
    return Preconditions.checkNotNull(instance.db(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
