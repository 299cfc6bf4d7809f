/*
 * Keeps the application Context in an AsyncProcessor, so init sets it once and get reads it
 * synchronously afterwards.
 */
package com.syvavia.cards.extensions

import android.content.Context
import io.reactivex.processors.AsyncProcessor

internal object CardContext {

    private val cardContext: AsyncProcessor<Context> = AsyncProcessor.create()

    @Synchronized
    fun init(context: Context) {
        cardContext.onNext(context.applicationContext)
        cardContext.onComplete()
    }

    fun get(): Context {
        // Throws until init has completed the processor.
        return cardContext.value!!
    }
}
