package com.syvavia.core.domain.socket

import com.syvavia.core.model.socket.SocketRepository

/** Entry of the use cases to the socket. */
class SocketDomain(val repository: SocketRepository)
