/*
 * Reads and replaces the stored chat-list banners in Realm. get streams every ChatListBannerData
 * record, and save swaps the stored banners for a new array in one transaction.
 */
package com.syvavia.data.banner.datastore

import com.syvavia.App.RealmLogger
import com.syvavia.eko.Utils.RealmUtil
import com.syvavia.presentation.chatlist.renderer.banner.ChatListBannerData
import io.reactivex.Completable
import io.reactivex.Flowable
import org.json.JSONArray
import org.json.JSONObject

/** The chat list's banners as stored: one record holding them all. */
class BannerLocalDataStore {

    /**
     * The asynchronous query on the RealmLogger instance emits again on each change, and toList
     * turns the results into a plain List.
     */
    fun get(): Flowable<List<ChatListBannerData>> =
        RealmLogger.getInstance().where(ChatListBannerData::class.java).findAllAsync().asFlowable().map { it.toList() }

    fun save(banners: JSONArray): Completable = Completable.fromAction {
        RealmUtil.executeTransaction(RealmLogger.getConfig()) {
            // Deleting first means only the new banners remain, because the record is rebuilt from
            // the whole array under the banner key.
            it.delete(ChatListBannerData::class.java)
            it.createOrUpdateObjectFromJson(ChatListBannerData::class.java, JSONObject().put("banner", banners))
        }
    }
}
