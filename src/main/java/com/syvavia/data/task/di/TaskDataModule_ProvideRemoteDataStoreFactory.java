/*
 * Calls the task module's remote store provider and returns its result. A null result throws
 * NullPointerException with the given message, since the provider isn't marked @Nullable.
 */
package com.syvavia.data.task.di;

import com.syvavia.data.task.datastore.local.TaskLocalDataStore;
import com.syvavia.data.task.datastore.remote.TaskRemoteDataStore;
import com.syvavia.data.task.repository.TaskRepository;

import dagger.internal.Preconditions;

public final class TaskDataModule_ProvideRemoteDataStoreFactory {
  public static TaskRemoteDataStore provideRemoteDataStore(TaskDataModule instance) {
    return Preconditions.checkNotNull(instance.provideRemoteDataStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
