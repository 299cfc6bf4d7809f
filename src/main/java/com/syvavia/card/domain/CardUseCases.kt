package com.syvavia.card.domain

import com.syvavia.card.data.repository.kotlin.CardRepository
import io.reactivex.Completable

class ArchiveCardsUseCase(private val repository: CardRepository) {
    fun execute(cardIds: Array<out String>, archive: Boolean): Completable = repository.archive(cardIds, archive)
}

/** Archives (or unarchives) every card but the excluded ones, on the server and then locally. */
class ArchiveAllCardsUseCase(private val repository: CardRepository) {
    fun execute(excludeIds: Array<String>, archive: Boolean): Completable = repository.archiveAll(excludeIds, archive)
}

/** Pins (favourites) or unpins a card. */
class PinCardUseCase(private val repository: CardRepository) {
    fun execute(cardId: String, pin: Boolean): Completable = repository.pin(cardId, pin)
}
