package com.syvavia.unlock.model

/** One row of deleted-post notices: the shortened name or the count, and the notices merged into it. */
data class ActionNotificationModel(
    val message: String = "",
    val count: Int = 0,
    val isPoster: Boolean = false,
    val ids: List<String> = emptyList()
)
