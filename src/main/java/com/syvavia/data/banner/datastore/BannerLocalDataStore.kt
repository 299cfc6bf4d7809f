package com.syvavia.data.banner.datastore

import com.syvavia.App.RealmLogger
import com.syvavia.presentation.chatlist.renderer.banner.ChatListBannerData
import io.reactivex.Flowable

/** The chat list's banners as stored. */
class BannerLocalDataStore {

    fun get(): Flowable<List<ChatListBannerData>> =
        RealmLogger.getInstance().where(ChatListBannerData::class.java).findAllAsync().asFlowable().map { it.toList() }
}
