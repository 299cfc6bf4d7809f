/*
 * Records a page result: it advances pageToLoad by the received count and allows further loads
 * only if that count was positive.
 */
package com.syvavia.presentation.checkin.log.export.userpicker

import io.reactivex.functions.Consumer

class UserListSyncConsumer(private val fragment: CheckInLogExportUserPickerFragment) : Consumer<Int> {
    override fun accept(integer: Int) {
        fragment.pageToLoad += integer
        fragment.hasNextPage = integer > 0
    }
}
