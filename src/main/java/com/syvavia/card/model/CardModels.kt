/*
 * Declares the card priority and status enums with their wire values, plus mutable holder classes
 * for component data and for card creation and update parameters. It also holds errors, attachment
 * details, and archive and mention options.
 */
package com.syvavia.card.model

import com.google.gson.JsonObject
import com.syvavia.card.data.realm.ComponentDB
import io.realm.RealmList

/**
 * Priorities are stored as the integers 0 to 3, with NONE as 0.
 */
enum class CardPriority(val apiInteger: Int) { NONE(0), LOW(1), MEDIUM(2), HIGH(3) }

enum class CardStatus(val apiString: String) {
    OPEN("open"), CLOSED("closed");

    companion object {
        @JvmStatic
        fun fromApiString(status: String?): CardStatus = values().firstOrNull { it.apiString == status } ?: OPEN
    }
}

class ComponentData {
    var value: String? = null
    var meta: String? = null
    var subcomponents: RealmList<ComponentDB>? = null
    /**
     * Defaults to unchecked. Unlike the other fields, it is never null.
     */
    var isChecked: Boolean = false
}

class UpdateComponentDataParam {
    var _id: String? = null
    var type: String = ""
    var data: ComponentData = ComponentData()
}

class CreateCardDataParam {
    var _id: String? = null
    var components: List<ComponentDB> = emptyList()
    var dueDate: String? = null
    /**
     * Defaults to 0, which is the value of CardPriority.NONE.
     */
    var priority: Int = 0
    var status: String? = null
    var threadId: String? = null
    var groupId: String? = null
}

class CreateCardOptionParam {
    var isFavorited: Boolean = false
}

class CardError {
    var ekoCode: Any? = null
    var refData: JsonObject = JsonObject()
}

class AttachmentModel {
    var caption: String? = null
    var localPath: String? = null
    var useOriginal: Boolean = false
    var fileName: String? = null
    var size: Int = 0
    var mimeType: String? = null
}

class ArchiveCardsParam(val cardIds: Array<out String>, val archive: Boolean)

class ArchiveAllCardsParam(val excludeIds: Array<out String>, val archive: Boolean)

class CardMentionOptionParam(val cardId: String?, val groupId: String?)
