/*
 * Names three changes to a member's place in a group.
 */
package com.syvavia.member.enumtype

enum class GroupMemberAction {
    REMOVE_FROM_GROUP,
    REMOVE_AS_MODERATOR,
    MAKE_AS_MODERATOR
}
