/*
 * Fetches one card from the server and stores it, completing once it is saved.
 */
package com.syvavia.card.domain.fetchcard

import com.syvavia.card.data.repository.kotlin.CardRepository
import io.reactivex.Completable

class FetchCardUseCase(private val repository: CardRepository) {
    fun execute(cardId: String): Completable = repository.fetch(cardId)
}
