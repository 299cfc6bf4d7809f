/*
 * Combines a local and a remote contact store. Reads and last-seen updates go only to the local
 * store. Each sync takes the first remote emission and hands it to the local store to save. Search
 * caches the users in each result before passing that result on, and active contacts are fetched
 * remotely and parsed with Gson.
 */
package com.syvavia.data.contact.repository

import com.syvavia.contacts.model.ActiveContact
import com.syvavia.contacts.model.ActiveContactResult
import com.syvavia.contacts.model.ContactDB
import com.syvavia.contacts.model.ContactIndexListDB
import com.syvavia.data.contact.datastore.local.ContactLocalDataStore
import com.syvavia.data.contact.datastore.remote.ContactRemoteDataStore
import com.syvavia.realm.ContactDBSingleGetter
import com.syvavia.search.model.SearchNetworkContactsResult
import com.google.gson.Gson

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

class ContactRepositoryImpl(
    private val local: ContactLocalDataStore,
    private val remote: ContactRemoteDataStore
) : ContactRepository {

    override fun single(request: ContactDBSingleGetter): Single<ContactDB> {
        return local.single(request)
    }

    override fun indexes(): Flowable<List<ContactIndexListDB>> {
        return local.indexes()
    }

    override fun updateContactLastSeen(activeContactList: List<ActiveContact>): Completable {
        return local.saveContactLastSeen(activeContactList)
    }

    override fun sync(startIndex: Int, limit: Int): Completable {
        // firstOrError uses only the first page and fails with NoSuchElementException if the
        // remote stream completes empty. startIndex is passed to local.save along with the page.
        return remote.sync(startIndex, limit).firstOrError()
            .flatMapCompletable { local.save(it, startIndex) }
    }

    override fun syncIndexes(): Completable {
        return remote.syncIndexes().firstOrError().flatMapCompletable {
            local.saveIndexes(it)
        }
    }

    override fun search(query: String, skip: Int, limit: Int): Flowable<SearchNetworkContactsResult> {
        // Each result's data is saved as users before the same result is emitted again, so
        // subscribers see a result only after its save completes. A failed save errors the whole
        // stream.
        return remote.search(query, skip, limit).flatMap { result ->
            local.saveUsers(Gson().toJsonTree(result.data).asJsonArray)
                .andThen(Flowable.just(result))
        }
    }

    override fun getActiveContacts(): Single<ActiveContactResult> {
        // The JSONObject is serialized to text so that Gson can map it onto ActiveContactResult.
        return remote.fetchActiveContacts().map {
            Gson().fromJson(it.toString(), ActiveContactResult::class.java)
        }
    }
}
