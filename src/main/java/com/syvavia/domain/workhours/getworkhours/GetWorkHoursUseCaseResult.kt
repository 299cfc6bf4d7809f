/*
 * A work-hours status together with the work hours, which is null unless given.
 */
package com.syvavia.domain.workhours.getworkhours

import com.syvavia.domain.workhours.`object`.WorkHours

class GetWorkHoursUseCaseResult(val status: GetWorkHoursUseCase.STATUS, val data: WorkHours? = null)
