/*
 * Carries the single user id that a global-rank request is made for.
 */
package com.syvavia.domain.discover.getglobalranking

class GetDiscoverGlobalRankUseCaseRequest(val userId: String)
