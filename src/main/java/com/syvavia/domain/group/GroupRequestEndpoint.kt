package com.syvavia.domain.group

/** Socket endpoints of group requests sent through RxSocketProvider. */
enum class GroupRequestEndpoint(val endpoint: String) {
    PIN_CHAT("group.pinChat"),
    UNPIN_CHAT("group.unpinChat")
}
