/*
 * Passes a contact search straight to ContactRepository; query, skip and limit reach the
 * repository as given, with no checks here.
 */
package com.syvavia.domain.contact

import com.syvavia.data.contact.repository.ContactRepository
import com.syvavia.search.model.SearchNetworkContactsResult

import io.reactivex.Flowable

import javax.inject.Inject

class ContactsSearchUC @Inject constructor(private val repository : ContactRepository) {

    fun execute(query: String, skip: Int, limit: Int): Flowable<SearchNetworkContactsResult> {
        return repository.search(query, skip, limit)
    }
}
