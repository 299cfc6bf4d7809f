package com.syvavia.data.form.datastore.local

import com.syvavia.Models.FormDBv2
import io.realm.Realm
import io.reactivex.Flowable

/** The stored forms. */
class FormLocalDataStore(private val realm: Realm) {

    /** How many stored forms the user has not read yet, and again after each change. */
    fun getUnreadCount(): Flowable<Int> =
        realm.where(FormDBv2::class.java).equalTo("isReadInfo", false).findAllAsync().asFlowable().map { it.size }
}
