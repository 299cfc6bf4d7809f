/*
 * Pairs a profile-field status with the fields found; the list is empty when none are passed.
 */
package com.syvavia.domain.network.getuserprofilefield

import com.syvavia.Models.UserProfileFieldDB
import com.syvavia.domain.UseCase

class GetUserProfileFieldsUseCaseResult(
    val status: GetUserProfileFieldsUseCase.Status,
    val fields: List<UserProfileFieldDB> = emptyList()
) : UseCase.Result
