/*
 * Enumerates why the network connection was dropped; this enum has one reason, the app moving to
 * the background.
 */
package com.syvavia.core.domain.network

enum class NetworkDisconnectionReason {
    APP_MOVED_BACKGROUND
}
