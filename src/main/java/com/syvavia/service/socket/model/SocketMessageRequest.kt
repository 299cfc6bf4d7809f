package com.syvavia.service.socket.model

import com.syvavia.domain.group.GroupRequestEndpoint

class SocketMessageRequest(val endpoint: GroupRequestEndpoint) {
    var params: Array<out Any?> = emptyArray()
        private set

    fun params(vararg values: Any?): SocketMessageRequest = apply { params = values }
}
