/*
 * Immutable card query settings: filter, sort, skip and limit counts, an archived flag, and an
 * optional group id.
 */
package com.syvavia.card.model.cardquery

class CardQueryOption(
    val filter: String,
    val sort: String,
    val skip: Int,
    val limit: Int,
    val isArchived: Boolean,
    val groupId: String?
)
