/*
 * Keeps a single CardClient in an AsyncProcessor: init emits it and completes, and get reads it
 * back.
 */
package com.syvavia.cards.extensions.deprecated

import io.reactivex.processors.AsyncProcessor

@Deprecated("TO BE DELETED")
internal object CardApp {

    private val CARD_CLIENT: AsyncProcessor<CardClient> = AsyncProcessor.create()

    @Synchronized
    fun init(cardClient: CardClient) {
        CARD_CLIENT.onNext(cardClient)
        CARD_CLIENT.onComplete()
    }

    fun get(): CardClient {
        // Throws a NullPointerException until init has completed the processor.
        return CARD_CLIENT.value!!
    }

}
