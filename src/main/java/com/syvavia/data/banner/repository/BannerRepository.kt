/*
 * Emits the stored banners and refreshes them from the server when the entry data's banner time
 * changes. The local stream emits the current banners and then each change. The refresh branch is
 * a Completable, so only the local stream's emissions reach subscribers.
 */
package com.syvavia.data.banner.repository

import com.syvavia.data.banner.datastore.BannerLocalDataStore
import com.syvavia.data.banner.datastore.BannerRemoteDataStore
import com.syvavia.data.preferences.EkoSharedPreferences
import com.syvavia.network.s.RxSocketSystemDataProcessor
import com.syvavia.presentation.chatlist.renderer.banner.ChatListBannerData
import com.syvavia.presentation.home.recent.banner.BannerSettings
import io.reactivex.Flowable

/** The stored banners; they are fetched again when the entry data's banner time differs from the one last fetched. */
class BannerRepository(private val local: BannerLocalDataStore, private val remote: BannerRemoteDataStore) {

    /**
     * Refreshes run one at a time through concatMapCompletable. The new time is stored only after
     * the save completes, and errors are swallowed so the merged stream keeps running. For
     * example, if "A" is stored and "B" arrives, the banners are fetched, saved and "B" is stored;
     * a later "B" is filtered out.
     */
    fun get(): Flowable<List<ChatListBannerData>> = local.get().mergeWith(
        RxSocketSystemDataProcessor.entryDataProcessed()
            .map { it.optString(BannerSettings.jsonFieldName) }
            .filter { it.isNotEmpty() && it != EkoSharedPreferences.bannerLastModified().get() }
            .concatMapCompletable { modified ->
                remote.get().flatMapCompletable(local::save)
                    .doOnComplete { EkoSharedPreferences.bannerLastModified().set(modified) }
                    .onErrorComplete()
            })
}
