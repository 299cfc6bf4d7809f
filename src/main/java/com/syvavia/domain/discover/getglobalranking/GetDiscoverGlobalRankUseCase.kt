/*
 * Emits a LOADING result first, then turns the user's global ranking from DiscoverRepository into
 * DATA_FOUND with the list, or NO_DATA_FOUND. Errors on the ranking stream are replaced by an
 * empty list, so they also end as NO_DATA_FOUND.
 */
package com.syvavia.domain.discover.getglobalranking

import com.syvavia.data.discover.repository.DiscoverRepository
import com.syvavia.domain.UseCase

import io.reactivex.Flowable

import javax.inject.Inject

class GetDiscoverGlobalRankUseCase @Inject constructor(
        val discoverRepository: DiscoverRepository
) : UseCase<GetDiscoverGlobalRankUseCaseRequest, GetDiscoverGlobalRankUseCaseResult> {

    override fun execute(request: GetDiscoverGlobalRankUseCaseRequest): Flowable<GetDiscoverGlobalRankUseCaseResult> {
        // concatWith subscribes to the ranking only after LOADING has been emitted, so LOADING
        // comes first.
        return Flowable.just(GetDiscoverGlobalRankUseCaseResult(status = Status.LOADING))
                .concatWith(getGlobalRanking(request.userId))
    }

    private fun getGlobalRanking(userId: String): Flowable<GetDiscoverGlobalRankUseCaseResult> {
        // onErrorReturn sits before map, so a failed fetch and an empty list give the same
        // NO_DATA_FOUND result.
        return discoverRepository.getGlobalRanking(userId)
                .onErrorReturn { emptyList() }
                .map { ranking ->
                    if (ranking.isEmpty()) {
                        GetDiscoverGlobalRankUseCaseResult(status = Status.NO_DATA_FOUND)
                    } else {
                        GetDiscoverGlobalRankUseCaseResult(status = Status.DATA_FOUND, ranking = ranking)
                    }
                }
    }

    enum class Status {
        LOADING, DATA_FOUND, NO_DATA_FOUND
    }
}
