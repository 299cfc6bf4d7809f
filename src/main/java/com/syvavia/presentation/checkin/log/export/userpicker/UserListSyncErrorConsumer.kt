/*
 * On a sync error, stops further page loads by clearing the fragment's hasNextPage.
 */
package com.syvavia.presentation.checkin.log.export.userpicker

import io.reactivex.functions.Consumer

class UserListSyncErrorConsumer(private val fragment: CheckInLogExportUserPickerFragment) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        fragment.hasNextPage = false
    }
}
