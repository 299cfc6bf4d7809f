/*
 * Wraps an observer so it detaches itself after a set number of deliveries: one for observeOnce,
 * `until` for observeUntil. A value the LiveData already holds is delivered on subscribe and
 * counts toward that number.
 */
package com.syvavia.presentation.extensions.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T?) {
            observer.onChanged(t)
            this@observeOnce.removeObserver(this)
        }
    })
}

fun <T> LiveData<T>.observeUntil(until: Int, lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    var changeCount = 0
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T?) {
            changeCount++
            observer.onChanged(t)
            // A zero or negative `until` never matches, so the wrapper stays until the lifecycle
            // is destroyed.
            if (changeCount == until) {
                this@observeUntil.removeObserver(this)
            }
        }
    })
}
