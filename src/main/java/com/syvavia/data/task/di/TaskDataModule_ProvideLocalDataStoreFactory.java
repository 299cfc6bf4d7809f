/*
 * Calls the task module's local store provider and returns its result. A null result throws
 * NullPointerException with the given message, since the provider isn't marked @Nullable.
 */
package com.syvavia.data.task.di;

import com.syvavia.data.task.datastore.local.TaskLocalDataStore;
import com.syvavia.data.task.datastore.remote.TaskRemoteDataStore;
import com.syvavia.data.task.repository.TaskRepository;

import dagger.internal.Preconditions;

public final class TaskDataModule_ProvideLocalDataStoreFactory {
  public static TaskLocalDataStore provideLocalDataStore(TaskDataModule instance) {
    return Preconditions.checkNotNull(instance.provideLocalDataStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
