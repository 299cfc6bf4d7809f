/*
 * Whether pinning a group has been held back or has finished.
 */
package com.syvavia.recents.model

enum class GroupPinStatus { DELAYED, DONE }
