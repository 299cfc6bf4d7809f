package com.syvavia.unlock.model.reponse

/** A notice that a post of the user (isPoster) or one the user took part in was deleted by an admin. */
data class NotificationsItem(
    val id: String? = null,
    val name: String? = null,
    val groupId: String? = null,
    val userId: String? = null,
    val isPoster: Boolean = false
)
