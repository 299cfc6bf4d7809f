package com.syvavia.messageforwarding.model

import com.syvavia.Models.GroupDB

/** The chat picked as the target of a forward. */
interface OnTargetChatClickListener {
    fun onTargetChatClick(group: GroupDB)
}
