/*
 * Passes the given local and remote stores to the module's provideRepository and returns its
 * result. A null result makes Preconditions throw with the fixed message.
 */
package com.syvavia.data.form.di;

import com.syvavia.data.form.datastore.local.FormLocalDataStore;
import com.syvavia.data.form.datastore.remote.FormRemoteDataStore;
import com.syvavia.data.form.repository.FormRepository;

import dagger.internal.Preconditions;

public final class FormDataModule_ProvideRepositoryFactory {
  public static FormRepository provideRepository(FormDataModule instance, FormLocalDataStore local, FormRemoteDataStore remote) {
    return Preconditions.checkNotNull(instance.provideRepository(local, remote), "Cannot return null from a non-@Nullable @Provides method");
  }
}
