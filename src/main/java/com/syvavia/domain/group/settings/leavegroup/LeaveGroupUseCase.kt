/*
 * Leaves a group as the signed-in user and reports progress as a short stream of statuses. Any
 * repository error becomes FAIL, so the stream does not end with an error.
 */
package com.syvavia.domain.group.settings.leavegroup

import com.syvavia.data.group.repository.GroupRepository
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

class LeaveGroupUseCaseRequest(val groupId: String)

class LeaveGroupUseCaseResult(val status: LeaveGroupUseCase.Status)

/** LOADING, then SUCCESS or FAIL, on the main thread. */
class LeaveGroupUseCase(private val repository: GroupRepository) {

    enum class Status { SUCCESS, FAIL, LOADING }

    /**
     * The user id is read from preferences when execute is called, not at subscription. Because
     * startWith follows observeOn, LOADING arrives at once on the subscribing thread.
     */
    fun execute(request: LeaveGroupUseCaseRequest): Flowable<LeaveGroupUseCaseResult> =
        repository.leaveGroup(request.groupId, EkoSharedPreferencesSingleWrapper.myUserId())
            .toSingleDefault(LeaveGroupUseCaseResult(Status.SUCCESS))
            .onErrorReturnItem(LeaveGroupUseCaseResult(Status.FAIL))
            .observeOn(AndroidSchedulers.mainThread())
            .toFlowable()
            .startWith(LeaveGroupUseCaseResult(Status.LOADING))
}
