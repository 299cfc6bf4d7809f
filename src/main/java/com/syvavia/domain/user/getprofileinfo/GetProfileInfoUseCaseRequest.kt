/*
 * Carries the id of the user whose profile information is wanted.
 */
package com.syvavia.domain.user.getprofileinfo

class GetProfileInfoUseCaseRequest(val userId: String)
