/*
 * Keeps card permission in memory: insert replaces and delete clears one value shared by all
 * instances, and query reads it, completing empty when none is stored.
 */
package com.syvavia.cards.model.permission.repository.datastore.local

import com.syvavia.cards.model.permission.entity.CardPermission
import io.reactivex.Completable
import io.reactivex.Maybe

internal interface PermissionLocalDataStore {
    fun insert(permission: CardPermission): Completable
    fun delete(): Completable
    fun query(): Maybe<CardPermission>
}

/** Keeps the signed-in user's card permission for the app's lifetime. */
internal class PermissionLocalDataStoreImpl : PermissionLocalDataStore {
    override fun insert(permission: CardPermission): Completable = Completable.fromAction { stored = permission }

    override fun delete(): Completable = Completable.fromAction { stored = null }

    /**
     * defer reads the field at subscription, so a Maybe built before an insert still sees it.
     */
    override fun query(): Maybe<CardPermission> = Maybe.defer { stored?.let { Maybe.just(it) } ?: Maybe.empty() }

    companion object {
        @Volatile
        private var stored: CardPermission? = null
    }
}
