/*
 * Provides the form data layer to Dagger. The local store is built on a Realm taken from the
 * graph, the remote store needs nothing, and the repository receives both stores.
 */
package com.syvavia.data.form.di;

import com.syvavia.data.form.datastore.local.FormLocalDataStore;
import com.syvavia.data.form.datastore.remote.FormRemoteDataStore;
import com.syvavia.data.form.repository.FormRepository;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

@Module
public class FormDataModule {

  /**
   * The Realm must be bound elsewhere in the graph, and the store keeps that instance for all its
   * queries.
   */
  @Provides
  FormLocalDataStore provideLocalDataStore(Realm realm) {
    return new FormLocalDataStore(realm);
  }

  @Provides
  FormRemoteDataStore provideRemoteDataStore() {
    return new FormRemoteDataStore();
  }

  @Provides
  FormRepository provideRepository(FormLocalDataStore local, FormRemoteDataStore remote) {
    return new FormRepository(local, remote);
  }
}
