/*
 * Sends a new title for a group and reports progress as statuses. A repository error becomes FAIL
 * instead of an error signal. The title is passed exactly as given, without validation.
 */
package com.syvavia.domain.group.settings.updategrouptitle

import com.syvavia.data.group.repository.GroupRepository
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

class UpdateGroupTitleUseCaseRequest(val groupId: String, val title: String)

class UpdateGroupTitleUseCaseResult(val status: UpdateGroupTitleUseCase.Status)

/** LOADING, then SUCCESS or FAIL, on the main thread. */
class UpdateGroupTitleUseCase(private val repository: GroupRepository) {

    enum class Status { LOADING, SUCCESS, FAIL }

    /**
     * Because startWith comes after observeOn, LOADING is emitted first on the subscribing thread.
     * SUCCESS or FAIL follows on the main thread.
     */
    fun execute(request: UpdateGroupTitleUseCaseRequest): Flowable<UpdateGroupTitleUseCaseResult> =
        repository.updateGroupTitle(request.groupId, request.title)
            .toSingleDefault(UpdateGroupTitleUseCaseResult(Status.SUCCESS))
            .onErrorReturnItem(UpdateGroupTitleUseCaseResult(Status.FAIL))
            .observeOn(AndroidSchedulers.mainThread())
            .toFlowable()
            .startWith(UpdateGroupTitleUseCaseResult(Status.LOADING))
}
