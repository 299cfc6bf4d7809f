/*
 * Dagger module for the check-in data stores: the database store wraps the injected Room service,
 * and the remote store needs nothing. Neither method is scoped.
 */
package com.syvavia.checkin.repository

import com.syvavia.checkin.repository.local.core.CheckIODatabaseService
import com.syvavia.checkin.repository.local.core.CheckIODatabaseStore
import com.syvavia.checkin.repository.remote.CheckIORemoteDataStore
import dagger.Module
import dagger.Provides

@Module
class CheckIOModule {

    @Provides
    fun db(service: CheckIODatabaseService): CheckIODatabaseStore = CheckIODatabaseStore(service)

    @Provides
    fun remote(): CheckIORemoteDataStore = CheckIORemoteDataStore()
}
