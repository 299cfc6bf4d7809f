package com.syvavia.domain.group.settings.updategrouptitle

import com.syvavia.data.group.repository.GroupRepository
import io.reactivex.Flowable

class UpdateGroupTitleUseCaseRequest(val groupId: String, val title: String)

class UpdateGroupTitleUseCaseResult(val status: UpdateGroupTitleUseCase.Status)

/** LOADING, then SUCCESS once the new title is saved on the server and locally, or FAIL. */
class UpdateGroupTitleUseCase(private val repository: GroupRepository) {

    enum class Status { LOADING, SUCCESS, FAIL }

    fun execute(request: UpdateGroupTitleUseCaseRequest): Flowable<UpdateGroupTitleUseCaseResult> =
        repository.updateGroupTitle(request.groupId, request.title)
            .toSingleDefault(UpdateGroupTitleUseCaseResult(Status.SUCCESS))
            .onErrorReturnItem(UpdateGroupTitleUseCaseResult(Status.FAIL))
            .toFlowable()
            .startWith(UpdateGroupTitleUseCaseResult(Status.LOADING))
}
