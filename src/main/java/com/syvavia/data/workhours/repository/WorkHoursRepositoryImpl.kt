/*
 * Keeps local work-hours storage in step with the remote source. Reads stream local data while a
 * one-shot remote fetch saves into it; updates and deletes go to the remote first and change local
 * storage only once the remote emits.
 */
package com.syvavia.data.workhours.repository

import com.syvavia.data.workhours.entity.WorkHoursEntity
import com.syvavia.data.workhours.mapper.WorkHoursDataMapper
import com.syvavia.data.workhours.repository.datasource.local.WorkHoursLocalDataStore
import com.syvavia.data.workhours.repository.datasource.remote.WorkHoursRemoteDataStore
import io.reactivex.Completable
import io.reactivex.Flowable

class WorkHoursRepositoryImpl(
    val localDataStore: WorkHoursLocalDataStore,
    val remoteDataStore: WorkHoursRemoteDataStore
) : WorkHoursRepository {
    override fun getWorkHours(): Flowable<List<WorkHoursEntity>> {
        // The merged Completable adds no items, so every list comes from local storage.
        return localDataStore.getWorkHours()
            .mergeWith(getUpdatedWorkHours())
    }

    override fun updateWorkHours(workHours: WorkHoursEntity): Completable {
        return remoteDataStore.updateWorkHours(WorkHoursDataMapper.map(workHours))
            .take(1)
            .flatMapCompletable { localDataStore.saveWorkHours(WorkHoursDataMapper.map(it)) }
    }

    override fun deleteWorkHours(): Completable {
        // Local data is removed only after the remote emits; a remote error or empty result leaves
        // it untouched.
        return remoteDataStore.deleteWorkHours()
            .take(1)
            .flatMapCompletable { localDataStore.deleteWorkHours() }
    }

    // Refreshes the local copy from the remote; remote failures are ignored.
    private fun getUpdatedWorkHours(): Completable {
        return remoteDataStore.getWorkHours()
            .take(1)
            .flatMapCompletable { localDataStore.saveWorkHours(WorkHoursDataMapper.map(it)) }
            .onErrorComplete()
    }
}
