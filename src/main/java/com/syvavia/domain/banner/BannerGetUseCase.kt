/*
 * Passes the repository's banner stream through unchanged, as lists of chat-list banner data.
 */
package com.syvavia.domain.banner

import com.syvavia.data.banner.repository.BannerRepository
import com.syvavia.presentation.chatlist.renderer.banner.ChatListBannerData
import io.reactivex.Flowable

class BannerGetUseCase(private val repository: BannerRepository) {

    fun execute(): Flowable<List<ChatListBannerData>> = repository.get()
}
