package com.syvavia.domain.user.`object`

import com.syvavia.domain.user.ProfileInfoField

/** One line of a profile: what it is, its title and its value. */
data class ProfileInfo(
    val type: ProfileInfoField.Type,
    val title: String,
    val detail: String,
    val isEditable: Boolean = false
)
