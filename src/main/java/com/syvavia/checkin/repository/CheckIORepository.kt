/*
 * Fetches direct report users from the server, replaces the local table with them, and emits what
 * the table then holds. A failed fetch fails the Single and leaves the table untouched.
 */
package com.syvavia.checkin.repository

import com.syvavia.checkin.entity.CheckIODirectReportUser
import com.syvavia.checkin.repository.local.core.CheckIODatabaseStore
import com.syvavia.checkin.repository.remote.CheckIORemoteDataStore
import io.reactivex.Single

class CheckIORepository(private val local: CheckIODatabaseStore, private val remote: CheckIORemoteDataStore) {

    fun directReportUsers(): Single<List<CheckIODirectReportUser>> =
        remote.directReportUsers().flatMap { local.replaceDirectReportUsers(it) }
}
