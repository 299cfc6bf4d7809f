/*
 * Whether marking a group read has been held back or has finished.
 */
package com.syvavia.recents.model

enum class GroupMarkReadStatus { DELAYED, DONE }
