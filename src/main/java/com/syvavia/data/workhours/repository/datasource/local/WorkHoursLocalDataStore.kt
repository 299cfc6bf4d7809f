/*
 * Declares the local store's side of work hours: a stream of stored lists, saving one set, and
 * deleting the stored ones.
 */
package com.syvavia.data.workhours.repository.datasource.local

import com.syvavia.data.workhours.entity.WorkHoursEntity
import io.reactivex.Completable
import io.reactivex.Flowable

interface WorkHoursLocalDataStore {

    fun getWorkHours(): Flowable<List<WorkHoursEntity>>

    fun saveWorkHours(workHours: WorkHoursEntity): Completable

    fun deleteWorkHours(): Completable
}
