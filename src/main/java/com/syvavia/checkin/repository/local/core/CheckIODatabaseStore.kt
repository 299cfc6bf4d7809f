/*
 * Replaces the stored direct report users and then reads the table back, all inside a Single that
 * does the work each time it is subscribed.
 */
package com.syvavia.checkin.repository.local.core

import com.syvavia.checkin.entity.CheckIODirectReportUser
import io.reactivex.Single

class CheckIODatabaseStore(private val service: CheckIODatabaseService) {

    fun replaceDirectReportUsers(users: List<CheckIODirectReportUser>): Single<List<CheckIODirectReportUser>> =
        Single.fromCallable {
            service.directReportUserDao().replaceAll(users)
            // Emits the rows as read back from the table, not the input list.
            service.directReportUserDao().all
        }
}
