/*
 * Card priority levels and open or closed status as plain enums.
 */
package com.syvavia.cards.model.card.entity

enum class CardPriority { NONE, LOW, MEDIUM, HIGH }

enum class CardStatus { OPEN, CLOSED }
