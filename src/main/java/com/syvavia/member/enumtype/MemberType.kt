package com.syvavia.member.enumtype

/** A member's role in a group, in the form shown; the server takes it lowercased. */
enum class MemberType(val value: String) {
    MODERATOR("Moderator"),
    MEMBER("Member");

    companion object {
        fun capitalize(role: String?): String = role.orEmpty().lowercase().replaceFirstChar { it.titlecase() }
    }
}
