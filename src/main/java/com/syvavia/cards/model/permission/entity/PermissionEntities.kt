package com.syvavia.cards.model.permission.entity

/** "action:possession" to the attributes granted ("*", a name, or "!name" to deny it). */
internal class Action : HashMap<String, List<String>>()

/** Role key to the resources it may use. */
internal class Grant : HashMap<String, Resource>()

internal class CardPermission {
    var grant: Grant? = null
}
