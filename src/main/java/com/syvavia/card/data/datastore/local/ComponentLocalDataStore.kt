package com.syvavia.card.data.datastore.local

import com.syvavia.App.RealmLogger
import com.syvavia.card.data.realm.ComponentDB
import com.syvavia.realm.ComponentDBGetter
import io.reactivex.Flowable
import io.realm.Sort

interface ComponentLocalDataStore {
    fun getAll(cardId: String): Flowable<List<ComponentDB>>
}

/** The card's own undeleted components (not their sub-components) from the local store, in index order, again on every change. */
class ComponentLocalDataStoreImpl : ComponentLocalDataStore {
    override fun getAll(cardId: String): Flowable<List<ComponentDB>> =
        ComponentDBGetter.with().cardIdEqualTo(cardId).parentComponentIdEqualTo(null).deleteEqualTo(false).sortByIndex(Sort.ASCENDING)
            .acceptEmpty().getAsync(RealmLogger.getInstance()).map { RealmLogger.getInstance().copyFromRealm(it) }
}
