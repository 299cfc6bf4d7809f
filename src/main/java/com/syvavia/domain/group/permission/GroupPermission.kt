/*
 * Lists the two group actions a permission can name: editing a group and leaving it.
 */
package com.syvavia.domain.group.permission

enum class GroupPermission {
    EDIT_GROUP,
    LEAVE_GROUP
}
