/*
 * Chooses how each row of the chat list is drawn. The five renderers passed to the base class are
 * the prototypes, and getPrototypeClass maps a row's content to one of their classes. Every row
 * type this method can return must therefore have its renderer in that list.
 */
package com.syvavia.presentation.chatlist.renderer

import com.pedrogomez.renderers.RendererBuilder
import com.syvavia.Models.GroupDB
import com.syvavia.Models.GroupType
import com.syvavia.presentation.ChatListFooterRenderer
import com.syvavia.presentation.chatlist.ChatListFooter
import com.syvavia.presentation.chatlist.ChatListFormInfo
import com.syvavia.presentation.chatlist.ChatListOnlineUserCountInfo
import com.syvavia.presentation.chatlist.ChatListTaskInfo
import com.syvavia.presentation.chatlist.renderer.banner.ChatListBannerData
import com.syvavia.presentation.chatlist.renderer.banner.ChatListBannerRenderer
import com.syvavia.recents.renderer.PrivateGroupRenderer
import com.syvavia.recents.renderer.PublicGroupRenderer

/** Picks each chat list row's renderer: the banners, announcements, the other groups, the loading footer, the header counts. */
class ChatListRendererBuilder : RendererBuilder<Any>(
    listOf(PrivateGroupRenderer(), PublicGroupRenderer(), ChatListFooterRenderer(), ChatListInfoRenderer(), ChatListBannerRenderer())
) {

    /**
     * A GroupDB whose type equals the announcement API key uses the public group renderer, and
     * every other group uses the private one. Content that matches no branch throws. A new row
     * class needs both a branch here and a prototype above.
     */
    override fun getPrototypeClass(content: Any): Class<*> = when (content) {
        is ChatListBannerData -> ChatListBannerRenderer::class.java
        is ChatListFooter -> ChatListFooterRenderer::class.java
        is ChatListFormInfo, is ChatListTaskInfo, is ChatListOnlineUserCountInfo -> ChatListInfoRenderer::class.java
        is GroupDB -> if (GroupType.ANNOUNCEMENT.apiKey == content.type) PublicGroupRenderer::class.java
            else PrivateGroupRenderer::class.java
        else -> throw IllegalArgumentException("No row for $content")
    }
}
