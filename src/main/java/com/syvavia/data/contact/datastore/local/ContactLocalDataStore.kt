/*
 * Declares the local contact store. It reads one contact through a getter and streams the letter
 * index. It also writes last-seen times, pages of contacts, the index and users, and each write is
 * returned as a Completable.
 */
package com.syvavia.data.contact.datastore.local

import com.syvavia.contacts.model.ActiveContact
import com.syvavia.contacts.model.ContactDB
import com.syvavia.contacts.model.ContactIndexListDB
import com.syvavia.realm.ContactDBSingleGetter
import com.google.gson.JsonArray
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import org.json.JSONArray
import org.json.JSONObject

interface ContactLocalDataStore {
    fun single(request: ContactDBSingleGetter): Single<ContactDB>
    fun indexes(): Flowable<List<ContactIndexListDB>>
    fun saveContactLastSeen(activeContactList: List<ActiveContact>): Completable
    fun save(contacts: JSONArray, startIndex: Int): Completable
    fun saveIndexes(indexes: JSONObject): Completable
    fun saveUsers(users: JsonArray): Completable
}
