/*
 * Use case injected with CheckIORepository; execute hands back the repository's Single as it is.
 */
package com.syvavia.checkin.usercases

import com.syvavia.checkin.entity.CheckIODirectReportUser
import com.syvavia.checkin.repository.CheckIORepository
import io.reactivex.Single
import javax.inject.Inject

class CheckIODirectReportUsers @Inject constructor(private val repository: CheckIORepository) {

    fun execute(): Single<List<CheckIODirectReportUser>> = repository.directReportUsers()
}
