/*
 * Obtains a FormRemoteDataStore from the given FormDataModule. If the module's provider returns
 * null, Preconditions throws with the fixed message.
 */
package com.syvavia.data.form.di;

import com.syvavia.data.form.datastore.local.FormLocalDataStore;
import com.syvavia.data.form.datastore.remote.FormRemoteDataStore;
import com.syvavia.data.form.repository.FormRepository;

import dagger.internal.Preconditions;

public final class FormDataModule_ProvideRemoteDataStoreFactory {
  public static FormRemoteDataStore provideRemoteDataStore(FormDataModule instance) {
    return Preconditions.checkNotNull(instance.provideRemoteDataStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
