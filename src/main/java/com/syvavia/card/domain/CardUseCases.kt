package com.syvavia.card.domain

import com.syvavia.card.data.repository.kotlin.CardRepository
import io.reactivex.Completable

class ArchiveCardsUseCase(private val repository: CardRepository) {
    fun execute(cardIds: Array<out String>, archive: Boolean): Completable = repository.archive(cardIds, archive)
}

class ArchiveAllCardsUseCase(repository: CardRepository)

class PinCardUseCase(repository: CardRepository)
