/*
 * Streams card id lists in server order for a query, each list emitted after its cards are stored
 * locally.
 */
package com.syvavia.card.domain.getallcard

import com.syvavia.card.data.repository.kotlin.CardRepository
import com.syvavia.card.model.cardquery.CardQueryOption
import io.reactivex.Flowable

class GetAllCardUseCase(private val repository: CardRepository) {
    fun execute(option: CardQueryOption): Flowable<List<String>> = repository.getAll(option)
}
