/*
 * Unread card count stream, taken directly from Cards.
 */
package com.syvavia.card.domain.getunreadcount

import com.syvavia.card.data.repository.Cards
import io.reactivex.Flowable

class GetCardUnreadCountUseCase {
    fun execute(): Flowable<Int> = Cards.getUnreadCount()
}
