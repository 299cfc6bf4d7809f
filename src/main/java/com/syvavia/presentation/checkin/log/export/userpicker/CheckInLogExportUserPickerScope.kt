/*
 * Dagger component for the picker fragment, built with the CheckIO and CheckIO Room modules and
 * with the Application bound through its factory. Injecting a fragment sets its domain field
 * through the members injector.
 */
package com.syvavia.presentation.checkin.log.export.userpicker

import android.app.Application
import com.syvavia.checkin.repository.CheckIOModule
import com.syvavia.checkin.repository.local.core.CheckIORoomModule
import dagger.BindsInstance

class CheckInLogExportUserPickerScope {

    @dagger.Component(modules = [CheckIOModule::class, CheckIORoomModule::class])
    interface Component {
        fun inject(fragment: CheckInLogExportUserPickerFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(@BindsInstance application: Application): Component
        }
    }
}
