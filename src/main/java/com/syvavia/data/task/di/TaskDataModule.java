/*
 * Dagger module for the task data layer. No provider carries a scope, so each injection gets a new
 * instance. The repository is built from whichever local and remote stores Dagger passes in.
 */
package com.syvavia.data.task.di;

import com.syvavia.data.task.datastore.local.TaskLocalDataStore;
import com.syvavia.data.task.datastore.local.TaskLocalDataStoreImpl;
import com.syvavia.data.task.datastore.remote.TaskRemoteDataStore;
import com.syvavia.data.task.datastore.remote.TaskRemoteDataStoreImpl;
import com.syvavia.data.task.repository.TaskRepository;
import com.syvavia.data.task.repository.TaskRepositoryImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class TaskDataModule {

  @Provides
  TaskLocalDataStore provideLocalDataStore() {
    return new TaskLocalDataStoreImpl();
  }

  @Provides
  TaskRemoteDataStore provideRemoteDataStore() {
    return new TaskRemoteDataStoreImpl();
  }

  @Provides
  TaskRepository provideRepository(TaskLocalDataStore local, TaskRemoteDataStore remote) {
    return new TaskRepositoryImpl(local, remote);
  }
}
