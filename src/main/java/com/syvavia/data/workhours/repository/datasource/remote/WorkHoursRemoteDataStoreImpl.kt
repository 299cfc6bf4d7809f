/*
 * Each operation builds an ObjectRpcRequest with a fresh Gson, runs it through RoboSpice on the
 * EkoSpiceManager instance, and converts the RxJava 1 result into an RxJava 2 Flowable with
 * RxJavaInterop. Get and update send their own actions. Delete has no action of its own and sends
 * the update action with a disabled, emptied DTO.
 */
package com.syvavia.data.workhours.repository.datasource.remote

import com.anotherdev.android.robospice.RoboSpice
import com.syvavia.App.EkoSpiceManager
import com.syvavia.Stream.requests.WorkHoursRequestAction
import com.syvavia.data.request.ObjectRpcRequest
import com.syvavia.data.workhours.dto.WorkHoursDto
import com.google.gson.Gson

import hu.akarnokd.rxjava.interop.RxJavaInterop

import io.reactivex.Flowable

class WorkHoursRemoteDataStoreImpl : WorkHoursRemoteDataStore {

    override fun getWorkHours(): Flowable<WorkHoursDto> {
        val request = ObjectRpcRequest(Gson(), WorkHoursRequestAction.GET_WORK_HOURS_SETTINGS,
                WorkHoursDto::class.java)

        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get())
                .execute(request))
    }

    override fun updateWorkHours(workHours: WorkHoursDto): Flowable<WorkHoursDto> {
        // This writes to the caller's object, so the DTO passed in has a null lastUpdate after
        // this call.
        workHours.lastUpdate = null
        val request = ObjectRpcRequest(Gson(),
                WorkHoursRequestAction.UPDATE_WORK_HOURS_SETTINGS, WorkHoursDto::class.java)
                .params(workHours)

        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get())
                .execute(request))
    }

    override fun deleteWorkHours(): Flowable<WorkHoursDto> {
        // Deletion is an update with enabled false and every time field, timezone and lastUpdate
        // set to null.
        val workHoursDto = WorkHoursDto()
        workHoursDto.enabled = false
        workHoursDto.workTimeStart = null
        workHoursDto.workTimeEnd = null
        workHoursDto.timezone = null
        workHoursDto.lastUpdate = null

        val request = ObjectRpcRequest(Gson(),
                WorkHoursRequestAction.UPDATE_WORK_HOURS_SETTINGS, WorkHoursDto::class.java)
                .params(workHoursDto)

        return RxJavaInterop.toV2Flowable(RoboSpice.with(EkoSpiceManager.get())
                .execute(request))
    }
}
