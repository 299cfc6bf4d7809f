/*
 * A mutable card record; the one-argument constructor builds a card from its id, with nulls, false
 * and zero.
 */
package com.syvavia.cards.model.card.entity

import org.joda.time.DateTime

data class Card(
    var _id: String,
    var priority: CardPriority?,
    var status: CardStatus?,
    var dueDate: DateTime?,
    var lastActivity: DateTime?,
    var isPinned: Boolean,
    var isArchived: Boolean,
    var userCount: Int
) {
    constructor(_id: String) : this(_id, null, null, null, null, false, false, 0)
}
