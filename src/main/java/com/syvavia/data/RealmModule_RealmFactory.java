/*
 * Dagger static factory that calls RealmModule's realm provider and throws NullPointerException on
 * null.
 */
package com.syvavia.data;

import dagger.internal.Preconditions;

public final class RealmModule_RealmFactory {
  public static io.realm.Realm realm(RealmModule instance) {
    return Preconditions.checkNotNull(instance.realm(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
