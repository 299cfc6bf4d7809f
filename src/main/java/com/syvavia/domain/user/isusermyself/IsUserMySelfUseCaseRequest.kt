/*
 * Carries the user id to compare with the signed-in user.
 */
package com.syvavia.domain.user.isusermyself

class IsUserMySelfUseCaseRequest(val userId: String)
