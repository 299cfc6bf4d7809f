/*
 * Dagger module that builds the check-in Room database, stored in checkio.db, from the
 * application; it is unscoped.
 */
package com.syvavia.checkin.repository.local.core

import android.app.Application
import androidx.room.Room
import dagger.Module
import dagger.Provides

@Module
class CheckIORoomModule {

    @Provides
    fun room(application: Application): CheckIODatabaseService =
        Room.databaseBuilder(application, CheckIODatabaseService::class.java, "checkio.db").build()
}
