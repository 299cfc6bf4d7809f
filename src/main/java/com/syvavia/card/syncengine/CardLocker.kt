package com.syvavia.card.syncengine

import com.syvavia.card.data.repository.Cards
import com.syvavia.rx.ErrorConsumer

/** Takes the card's edit lock for this user on this device. */
object CardLocker {
    @JvmStatic
    fun lock(cardId: String) {
        Cards.lock(cardId).subscribe({}, ErrorConsumer())
    }
}
