/*
 * Passes the given Realm to the module's provideLocalDataStore and returns the store. A null
 * result makes Preconditions throw with the fixed message.
 */
package com.syvavia.data.form.di;

import com.syvavia.data.form.datastore.local.FormLocalDataStore;
import com.syvavia.data.form.datastore.remote.FormRemoteDataStore;
import com.syvavia.data.form.repository.FormRepository;

import dagger.internal.Preconditions;

public final class FormDataModule_ProvideLocalDataStoreFactory {
  public static FormLocalDataStore provideLocalDataStore(FormDataModule instance, io.realm.Realm realm) {
    return Preconditions.checkNotNull(instance.provideLocalDataStore(realm), "Cannot return null from a non-@Nullable @Provides method");
  }
}
