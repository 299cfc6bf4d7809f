package com.syvavia.service.logging

import timber.log.Timber

/** Logging through Timber, by channel. */
class Logger private constructor(private val tag: String?) {

    fun error(error: Throwable) = tagged().e(error)

    fun warning(message: String) = tagged().w(message)

    private fun tagged(): Timber.Tree = if (tag == null) Timber.asTree() else Timber.tag(tag)

    object Service {
        @JvmStatic
        fun noTag(): Logger = Logger(null)
    }
}
