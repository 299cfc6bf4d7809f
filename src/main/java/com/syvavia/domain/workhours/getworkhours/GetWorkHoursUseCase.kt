/*
 * Reports whether work hours are enabled, as a stream that emits a LOADING result and then one
 * result built from the repository's list.
 */
package com.syvavia.domain.workhours.getworkhours

import com.syvavia.data.workhours.repository.WorkHoursRepository
import com.syvavia.domain.UseCase
import com.syvavia.domain.workhours.`object`.WorkHours
import io.reactivex.Flowable
import javax.inject.Inject

class GetWorkHoursUseCase @Inject constructor(
    private val repository: WorkHoursRepository
) : UseCase<GetWorkHoursUseCaseRequest, GetWorkHoursUseCaseResult> {

    enum class STATUS {
        LOADING,
        IS_ENABLE,
        IS_DISABLE
    }

    override fun execute(request: GetWorkHoursUseCaseRequest): Flowable<GetWorkHoursUseCaseResult> {
        // concatWith subscribes to the repository only after LOADING is emitted. Only the first
        // entry decides: [disabled, enabled] gives IS_DISABLE, and so does an empty list. A
        // repository error also becomes IS_DISABLE, so the stream completes normally.
        return Flowable.just(GetWorkHoursUseCaseResult(STATUS.LOADING))
            .concatWith(repository.getWorkHours()
                .map { list ->
                    if (list.isNotEmpty() && list[0].isEnable) GetWorkHoursUseCaseResult(STATUS.IS_ENABLE, WorkHours(list[0])) else GetWorkHoursUseCaseResult(STATUS.IS_DISABLE)
                }
                .onErrorReturn { GetWorkHoursUseCaseResult(STATUS.IS_DISABLE) })
    }
}
