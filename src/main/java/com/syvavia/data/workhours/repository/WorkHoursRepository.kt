/*
 * Declares three operations: reading the stored work hours as a stream of lists, updating one set,
 * and deleting the stored ones.
 */
package com.syvavia.data.workhours.repository

import com.syvavia.data.workhours.entity.WorkHoursEntity
import io.reactivex.Completable
import io.reactivex.Flowable

interface WorkHoursRepository {

    fun getWorkHours(): Flowable<List<WorkHoursEntity>>

    fun updateWorkHours(workHours: WorkHoursEntity): Completable

    fun deleteWorkHours(): Completable
}
