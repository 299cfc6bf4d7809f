/*
 * Holds, as a status, whether the checked user is the signed-in one.
 */
package com.syvavia.domain.user.isusermyself

import com.syvavia.domain.UseCase

class IsUserMySelfUseCaseResult(val status: IsUserMySelfUseCase.Status) : UseCase.Result
