package com.syvavia.card.util

import com.syvavia.card.data.realm.ComponentDB
import com.syvavia.card.model.ComponentType
import com.syvavia.realm.ComponentDBGetter

/** The card's header row (title, members, dates) shown above its components. */
object CardMiscComponentUtils {
    @JvmStatic
    fun asComponent(cardId: String): Any = ComponentDB().apply {
        _id = "MISC_$cardId"
        this.cardId = cardId
        type = ComponentType.MISC.apiString
    }

    /** A stored card's title: the text of its first filled text or checkbox component; null when it has none. */
    @JvmStatic
    fun title(cardId: String?): String? = ComponentDBGetter.with().cardIdEqualTo(cardId).deleteEqualTo(false).sortByIndex().get()
        .firstOrNull { (it.type == ComponentType.TEXT.apiString || it.type == ComponentType.CHECKBOX.apiString) && !it.data?.value.isNullOrEmpty() }
        ?.data?.value
}
