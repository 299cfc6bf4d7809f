/*
 * A user-lookup status together with the user, which is null unless one is passed.
 */
package com.syvavia.domain.user.getuser

import com.syvavia.Models.UserDB
import com.syvavia.domain.UseCase

class GetUserUseCaseResult(val status: GetUserUseCase.Status, val userDB: UserDB? = null) : UseCase.Result
