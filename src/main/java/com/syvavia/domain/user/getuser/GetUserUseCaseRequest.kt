/*
 * Carries the id of the user that GetUserUseCase should look up.
 */
package com.syvavia.domain.user.getuser

class GetUserUseCaseRequest(val userId: String)
