/*
 * Holds a profile lookup outcome: a status, with false, empty-list and null defaults for any field
 * a result leaves unset.
 */
package com.syvavia.domain.user.getprofileinfo

import com.syvavia.Models.UserDB
import com.syvavia.domain.UseCase
import com.syvavia.domain.user.`object`.ProfileInfo

data class GetProfileInfoUseCaseResult(
    val status: GetProfileInfoUseCase.Status,
    val isUserMySelf: Boolean = false,
    val data: List<ProfileInfo> = mutableListOf(),
    val userDB: UserDB? = null,
    val callerHasExtPhone: Boolean = false
) : UseCase.Result
