/*
 * Passes on the unread form count from the local store's live Realm query, which emits again on
 * each change.
 */
package com.syvavia.data.form.repository

import com.syvavia.data.form.datastore.local.FormLocalDataStore
import com.syvavia.data.form.datastore.remote.FormRemoteDataStore
import io.reactivex.Flowable

class FormRepository(private val local: FormLocalDataStore, private val remote: FormRemoteDataStore) {

    fun getUnreadCount(): Flowable<Int> = local.getUnreadCount()
}
