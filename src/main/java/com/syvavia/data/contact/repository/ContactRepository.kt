/*
 * Defines the contact data contract that callers use: reading one contact and the index list,
 * storing last-seen data, syncs that finish as Completables, and search and active-contact
 * lookups.
 */
package com.syvavia.data.contact.repository

import com.syvavia.contacts.model.ActiveContact
import com.syvavia.contacts.model.ActiveContactResult
import com.syvavia.contacts.model.ContactDB
import com.syvavia.contacts.model.ContactIndexListDB
import com.syvavia.realm.ContactDBSingleGetter
import com.syvavia.search.model.SearchNetworkContactsResult

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface ContactRepository {
    fun single(request: ContactDBSingleGetter): Single<ContactDB>

    fun indexes(): Flowable<List<ContactIndexListDB>>

    fun updateContactLastSeen(activeContactList: List<ActiveContact>): Completable

    fun sync(startIndex: Int, limit: Int): Completable

    fun syncIndexes(): Completable

    fun search(query: String, skip: Int, limit: Int): Flowable<SearchNetworkContactsResult>

    fun getActiveContacts(): Single<ActiveContactResult>
}
