package com.syvavia.domain.group.settings.validategrouptitle

import io.reactivex.Flowable

class ValidateGroupTitleUseCaseRequest(val title: String)

class ValidateGroupTitleUseCaseResult(val status: ValidateGroupTitleUseCase.Status)

/** A title is valid when, trimmed, it is not empty and at most 50 characters long. */
class ValidateGroupTitleUseCase {

    enum class Status { IS_VALID, IS_INVALID }

    fun execute(request: ValidateGroupTitleUseCaseRequest): Flowable<ValidateGroupTitleUseCaseResult> =
        Flowable.fromCallable {
            val title = request.title.trim()
            ValidateGroupTitleUseCaseResult(if (title.isNotEmpty() && title.length <= 50) Status.IS_VALID else Status.IS_INVALID)
        }
}
