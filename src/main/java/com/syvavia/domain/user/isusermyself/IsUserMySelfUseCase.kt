/*
 * Compares the requested id with the signed-in user's id, which is read from shared preferences at
 * subscription inside fromCallable. It emits a single matching status.
 */
package com.syvavia.domain.user.isusermyself

import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper
import com.syvavia.domain.UseCase
import io.reactivex.Flowable

/** Whether the user is the signed-in one. */
class IsUserMySelfUseCase : UseCase<IsUserMySelfUseCaseRequest, IsUserMySelfUseCaseResult> {

    override fun execute(request: IsUserMySelfUseCaseRequest): Flowable<IsUserMySelfUseCaseResult> =
        Flowable.fromCallable {
            // The two ids must match exactly, including case.
            IsUserMySelfUseCaseResult(if (request.userId == EkoSharedPreferencesSingleWrapper.myUserId()) Status.IS_MY_SELF else Status.IS_NOT_MY_SELF)
        }

    enum class Status {
        IS_MY_SELF, IS_NOT_MY_SELF
    }
}
