/*
 * Pairs a global-rank status with the ranked users; the list is empty unless one is given.
 */
package com.syvavia.domain.discover.getglobalranking

import com.syvavia.Models.UserDB
import com.syvavia.domain.UseCase

class GetDiscoverGlobalRankUseCaseResult(
        val status: GetDiscoverGlobalRankUseCase.Status,
        val ranking: List<UserDB> = emptyList()
) : UseCase.Result
