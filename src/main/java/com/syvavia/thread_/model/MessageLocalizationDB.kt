/*
 * A Realm-stored localization key plus string parameters; getParams maps their values into an
 * Array in stored order.
 */
package com.syvavia.thread_.model

import com.syvavia.Models.RealmString
import io.realm.RealmList
import io.realm.RealmObject

open class MessageLocalizationDB : RealmObject() {
    var key: String = ""
    var paramList: RealmList<RealmString> = RealmList()

    fun getParams(): Array<String> {
        return paramList.map { it.value }.toTypedArray()
    }
}
