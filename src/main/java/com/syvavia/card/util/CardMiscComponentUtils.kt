package com.syvavia.card.util

import com.syvavia.card.data.realm.ComponentDB
import com.syvavia.card.model.ComponentType

/** The card's header row (title, members, dates) shown above its components. */
object CardMiscComponentUtils {
    @JvmStatic
    fun asComponent(cardId: String): Any = ComponentDB().apply {
        _id = "MISC_$cardId"
        this.cardId = cardId
        type = ComponentType.MISC.apiString
    }
}
