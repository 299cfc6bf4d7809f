/*
 * Resolves a user by id from local storage, falling back to a server sync followed by a second
 * read. It reports the outcome as statuses and never ends with an error.
 */
package com.syvavia.domain.user.getuser

import com.syvavia.Models.User
import com.syvavia.data.user.repository.UserRepository
import com.syvavia.domain.UseCase
import com.syvavia.realm.UserDBGetter
import io.reactivex.Flowable
import io.reactivex.Single

/** LOADING, then the stored user; a user not stored yet is fetched from the server first. */
class GetUserUseCase(private val repository: UserRepository) : UseCase<GetUserUseCaseRequest, GetUserUseCaseResult> {

    override fun execute(request: GetUserUseCaseRequest): Flowable<GetUserUseCaseResult> {
        // Deferred so that the read after sync queries storage again instead of reusing the first
        // answer.
        val stored = Single.defer { repository.single(UserDBGetter.with()._idEqualTo(request.userId)) }
        return Flowable.just(GetUserUseCaseResult(Status.LOADING)).concatWith(
            stored.flatMap { if (it == User.ERROR) repository.sync(request.userId).andThen(stored) else Single.just(it) }
                .map { if (it == User.ERROR) GetUserUseCaseResult(Status.DATA_NOT_FOUND) else GetUserUseCaseResult(Status.DATA_FOUND, it) }
                .onErrorReturnItem(GetUserUseCaseResult(Status.DATA_NOT_FOUND))
                .toFlowable())
    }

    enum class Status {
        LOADING, DATA_FOUND, DATA_NOT_FOUND
    }
}
