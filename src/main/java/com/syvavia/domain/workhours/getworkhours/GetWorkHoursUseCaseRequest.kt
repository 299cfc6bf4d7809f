/*
 * Carries nothing, because a work-hours request needs no parameters.
 */
package com.syvavia.domain.workhours.getworkhours

class GetWorkHoursUseCaseRequest
