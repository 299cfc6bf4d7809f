/*
 * Builds the repository through the task module from the given local and remote stores. A null
 * result throws NullPointerException carrying the message.
 */
package com.syvavia.data.task.di;

import com.syvavia.data.task.datastore.local.TaskLocalDataStore;
import com.syvavia.data.task.datastore.remote.TaskRemoteDataStore;
import com.syvavia.data.task.repository.TaskRepository;

import dagger.internal.Preconditions;

public final class TaskDataModule_ProvideRepositoryFactory {
  public static TaskRepository provideRepository(TaskDataModule instance, TaskLocalDataStore local, TaskRemoteDataStore remote) {
    return Preconditions.checkNotNull(instance.provideRepository(local, remote), "Cannot return null from a non-@Nullable @Provides method");
  }
}
