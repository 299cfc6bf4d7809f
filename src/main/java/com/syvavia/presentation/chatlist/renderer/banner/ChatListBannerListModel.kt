/*
 * Holds the banner list that bound views observe.
 */
package com.syvavia.presentation.chatlist.renderer.banner

import androidx.databinding.ObservableField

class ChatListBannerListModel {
    val bannerList = ObservableField<List<ChatListBanner>>()
}
