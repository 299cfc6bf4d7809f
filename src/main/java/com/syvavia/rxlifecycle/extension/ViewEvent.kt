/*
 * The two view events that ViewLifecycleProvider emits.
 */
package com.syvavia.rxlifecycle.extension

enum class ViewEvent {
    ATTACH,
    DETACH
}
