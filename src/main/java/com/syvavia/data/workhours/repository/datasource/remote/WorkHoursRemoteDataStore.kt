/*
 * Declares the remote work-hours settings operations, each returning a Flowable of WorkHoursDto.
 */
package com.syvavia.data.workhours.repository.datasource.remote

import com.syvavia.data.workhours.dto.WorkHoursDto

import io.reactivex.Flowable

interface WorkHoursRemoteDataStore {

    fun getWorkHours(): Flowable<WorkHoursDto>

    fun updateWorkHours(workHours: WorkHoursDto): Flowable<WorkHoursDto>

    fun deleteWorkHours(): Flowable<WorkHoursDto>
}
