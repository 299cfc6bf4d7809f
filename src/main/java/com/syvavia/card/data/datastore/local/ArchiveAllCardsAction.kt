/*
 * Sets the archived flag to the requested value on every stored card currently in the opposite
 * state, except the cards whose ids are excluded.
 */
package com.syvavia.card.data.datastore.local

import com.syvavia.realm.CardDBGetter
import io.reactivex.functions.Action

internal class ArchiveAllCardsAction(
    private val archive: Boolean,
    private val excludeIds: Array<String>
) : Action {

    override fun run() {
        val query = CardDBGetter.with().isArchivedEqualTo(!archive)

        if (excludeIds.isNotEmpty()) {
            query._idNotIn(*excludeIds)
        }

        query.edit().setIsArchived(archive).execute()
    }
}
