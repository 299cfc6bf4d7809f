/*
 * Wraps a card's live top-level component list in a result object, emitting again whenever the
 * stored components change.
 */
package com.syvavia.card.domain.getallcomponent

import com.syvavia.card.data.realm.ComponentDB
import com.syvavia.card.data.repository.kotlin.ComponentRepository
import io.reactivex.Flowable

class GetAllComponentUseCaseRequest(val cardId: String)

/**
 * Components in ascending index order.
 */
class GetAllComponentUseCaseResult(val data: Collection<ComponentDB>)

class GetAllComponentUseCase(private val repository: ComponentRepository) {
    fun execute(request: GetAllComponentUseCaseRequest): Flowable<GetAllComponentUseCaseResult> =
        repository.getAll(request.cardId).map { GetAllComponentUseCaseResult(it) }
}
