package com.syvavia.util

import com.syvavia.model.StickerDB

/** A sticker is referred to as "category/sticker"; its picture is that name among the server's sticker assets. */
object Stickers {

    fun reference(categoryId: String, sticker: StickerDB): String = categoryId + "/" + sticker.get_id()

    fun path(reference: String): String = Urls.stickers() + reference + ".png"
}
