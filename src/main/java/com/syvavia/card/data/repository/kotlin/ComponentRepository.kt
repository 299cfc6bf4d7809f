/*
 * Component access for the card screen. getAll passes straight through to the local store, which
 * emits the card's top-level components again on each change.
 */
package com.syvavia.card.data.repository.kotlin

import com.syvavia.card.data.datastore.local.ComponentLocalDataStore
import com.syvavia.card.data.datastore.remote.ComponentRemoteDataStore
import com.syvavia.card.data.realm.ComponentDB
import io.reactivex.Flowable

class ComponentRepository(private val local: ComponentLocalDataStore, private val remote: ComponentRemoteDataStore) {
    fun getAll(cardId: String): Flowable<List<ComponentDB>> = local.getAll(cardId)
}
