package com.syvavia.data.banner.repository

import com.syvavia.data.banner.datastore.BannerLocalDataStore
import com.syvavia.data.banner.datastore.BannerRemoteDataStore
import com.syvavia.presentation.chatlist.renderer.banner.ChatListBannerData
import io.reactivex.Flowable

class BannerRepository(private val local: BannerLocalDataStore, private val remote: BannerRemoteDataStore) {

    fun get(): Flowable<List<ChatListBannerData>> = local.get()
}
